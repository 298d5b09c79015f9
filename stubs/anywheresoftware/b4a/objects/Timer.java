// Stand-in for the B4A runtime's Timer: while enabled, raises "<eventname>_tick" on its module every
// interval ms, from the main looper.
package anywheresoftware.b4a.objects;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String event;
	private long interval;
	private boolean enabled;
	private Handler handler;
	private final Runnable tick = new Runnable() {
		public void run() {
			if (!enabled) return;
			handler.postDelayed(this, interval);
			ba.raiseEvent(Timer.this, event);
		}
	};

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.event = eventName.toLowerCase(Locale.ROOT) + "_tick";
		this.interval = interval;
	}

	/** Enabling (again) starts the count from now; disabling stops the ticks. */
	public void setEnabled(boolean enabled) {
		if (handler == null) handler = new Handler(Looper.getMainLooper());
		handler.removeCallbacks(tick);
		if (enabled && ba == null) throw new RuntimeException("Object should first be initialized (Timer).");
		this.enabled = enabled;
		if (enabled) handler.postDelayed(tick, interval);
	}

	public boolean getEnabled() {
		return enabled;
	}
}
