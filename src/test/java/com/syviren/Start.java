package com.syviren;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: the host's part only. Starts the backend stand-in on loopback and the app's main
 * activity under Robolectric, prints the screen after each step and reads a person's commands from
 * the terminal (click NAME [N], type NAME TEXT, item LIST INDEX, pick NAME [N] TEXT, answer TEXT, scroll LIST,
 * file PATH, restart, show, quit), and what the app started outside itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class Start {
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void drive() throws Exception {
        Screen.start(false);
        System.out.println("backend stand-in at 127.0.0.1:" + Screen.server.port());
        System.out.print(Screen.text());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 3);
            try {
                switch (w[0].toLowerCase()) {
                    case "quit": return;
                    case "click": if (w.length > 2) Screen.click(w[1], Integer.parseInt(w[2])); else Screen.click(w[1]); break;
                    case "type": Screen.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "item": Screen.item(w[1], Integer.parseInt(w[2])); break;
                    case "pick":  // a leading number is N only when more than N views of the name are on screen
                        String[] nt = w.length > 2 ? w[2].split(" ", 2) : new String[] {""};
                        if (nt.length > 1 && nt[0].matches("\\d{1,9}") && Integer.parseInt(nt[0]) < Screen.all(w[1]).size())
                            Screen.pick(w[1], Integer.parseInt(nt[0]), nt[1]);
                        else Screen.pick(w[1], w.length > 2 ? w[2] : "");
                        break;
                    case "answer": Screen.answer(line.trim().substring(7)); break;
                    case "scroll": Screen.scroll(w[1]); break;
                    case "file": Screen.file(line.trim().substring(5).trim()); break;
                    case "restart": Screen.restart(); break;
                    case "show": case "": break;
                    default: System.out.println("commands: click NAME [N], type NAME TEXT, item LIST INDEX, pick NAME [N] TEXT, answer TEXT, scroll LIST, file PATH, restart, show, quit");
                }
                Screen.settle(1500);
            } catch (AssertionError | RuntimeException e) {
                System.out.println("! " + e.getMessage());
            }
            System.out.print(Screen.text() + Screen.started());
        }
    }
}
