// Stand-in for Glide: a request manager's place in the tree of managers.
package com.bumptech.glide.manager;

public class RequestManagerTreeNode {}
