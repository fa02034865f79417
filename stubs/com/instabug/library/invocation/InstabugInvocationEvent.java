// Stand-in for com.instabug.library.invocation.InstabugInvocationEvent from the Instabug Android SDK,
// which no registry serves.
package com.instabug.library.invocation;

public enum InstabugInvocationEvent {
    NONE
}
