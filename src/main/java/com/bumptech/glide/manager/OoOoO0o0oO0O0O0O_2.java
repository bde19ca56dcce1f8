package com.bumptech.glide.manager;

/**
 * A request manager's place in the tree of managers.
 */
public class OoOoO0o0oO0O0O0O_2 {}
