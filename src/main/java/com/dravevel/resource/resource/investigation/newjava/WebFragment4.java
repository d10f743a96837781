/*
 * Builds the url for WebFragment3. An argument such as "&id=5" is appended to HOME, while one
 * starting with http is used as given; the check is case-sensitive.
 */
package com.dravevel.resource.resource.investigation.newjava;

/** A web page given either a whole url or the query that follows the portal's home page. */
public class WebFragment4 extends WebFragment3 {
    static final String HOME = "http://portal.example/zsg/#/home?siteId=1";

    public static WebFragment4 newInstance(String arg) {
        return withUrl(new WebFragment4(), arg.startsWith("http") ? arg : HOME + arg);
    }
}
