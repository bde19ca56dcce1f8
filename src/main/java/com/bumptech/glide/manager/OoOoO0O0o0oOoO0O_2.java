package com.bumptech.glide.manager;

/**
 * The lifecycle a request manager follows.
 */
public class OoOoO0O0o0oOoO0O_2 {}
