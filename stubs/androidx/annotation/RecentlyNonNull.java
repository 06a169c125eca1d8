package androidx.annotation;

/** Stand-in for the Android SDK's marker that a value is never null; it has no effect. */
public @interface RecentlyNonNull {}
