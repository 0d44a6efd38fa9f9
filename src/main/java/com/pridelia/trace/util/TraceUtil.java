/*
 * Keeps one process-wide stack of Trace records behind static methods, so every caller shares the
 * same stack.
 */
package com.pridelia.trace.util;

import com.pridelia.trace.model.Trace;

import java.util.Stack;

public class TraceUtil {

    private static Stack<Trace> stack = new Stack<>();

    public static void push(Trace trace) {
        stack.push(trace);
    }

    public static Trace pop() {
        try {
            // Stack.pop throws on an empty stack, and the catch turns that into null. With three
            // entries, one pop leaves two; a second pop leaves one, which is then dropped, so a
            // third pop returns null.
            Trace trace = stack.pop();
            // once at most one entry remains, the whole stack is reset
            if (stack.size() <= 1) {
                stack.clear();
            }
            return trace;
        } catch (Exception e) {
            return null;
        }
    }

    public static Trace peek() {
        try {
            return stack.peek();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean empty() {
        return stack.empty();
    }

    public static int size() {
        return stack.size();
    }

    public static void clear() {
        stack.clear();
    }
}
