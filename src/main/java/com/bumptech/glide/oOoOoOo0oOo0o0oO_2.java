package com.bumptech.glide;

public final class oOoOoOo0oOo0o0oO_2 {
    public static final oOoO0OoO0oOo0oOo_2 oOoO0OoO0oOo0oOo_3 = new oOoO0OoO0oOo0oOo_2();
}
