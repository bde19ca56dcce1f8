// Stand-in for Glide: the lifecycle a request manager follows.
package com.bumptech.glide.manager;

public class Lifecycle {}
