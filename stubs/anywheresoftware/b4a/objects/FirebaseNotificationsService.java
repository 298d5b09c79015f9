// Stand-in for the B4A FirebaseNotifications library: no Firebase here; the messaging wrapper only
// records the topics the app subscribes to.
package anywheresoftware.b4a.objects;

import java.util.LinkedHashSet;
import java.util.Set;

import anywheresoftware.b4a.BA;

public class FirebaseNotificationsService {
	public static class FirebaseMessageWrapper {
		/** Every topic subscribed to in this process, in order. */
		private static final Set<String> SubscribedTopics = new LinkedHashSet<>();

		public void Initialize(BA ba, String eventName) {
		}

		public void SubscribeToTopic(String topic) {
			SubscribedTopics.add(topic);
		}
	}
}
