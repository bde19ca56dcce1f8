package com.tornerix.quickjs.crawler;

/**
 * Base of the site crawlers; a crawler releases what it holds in destroy.
 */
public class Spider {
    public void destroy() {}

    public static void run(Spider spider) {
        spider.destroy();
    }
}
