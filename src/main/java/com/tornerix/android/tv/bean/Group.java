package com.tornerix.android.tv.bean;

import java.util.List;

/** A live group; one with a password stays locked until it is entered. */
public class Group {
    public String name;
    public String pass;
    public List<Channel> channel;

    public String getPass() {
        return pass;
    }
}
