/*
 * Wraps an HTML fragment in a full UTF-8 page whose style block scales every img and video to full
 * width with proportional height.
 */
package com.pelleza.movies.utils;

public class HtmlUtils {
    public static String wrapHtml(String content) {
        StringBuilder sb = new StringBuilder();
        sb.append("<!DOCTYPE HTML html>\n");
        sb.append("<head><meta charset=\"utf-8\"/>\n").append("</head>\n").append("<body>\n");
        sb.append("<style>\n").
                append("img{width:100%!important;height:auto!important}\n").
                append("video{width:100%!important;height:auto!important}\n").
                append("</style>").
                append(content).append("</body></html>");
        return sb.toString();
    }
}
