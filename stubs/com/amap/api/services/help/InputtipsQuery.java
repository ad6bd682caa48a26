// Stand-in for the AMap (Gaode) search SDK's InputtipsQuery: a keyword and the city to prefer.
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword, city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword == null ? "" : keyword.trim();
        this.city = city == null ? "" : city;
    }
}
