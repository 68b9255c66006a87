/*
 * Stand-in for the NQS service's row type: the NQS server and its client library are not to be
 * had here. One row of a result, each column as text.
 */
package com.misara.io.nqs.thrift;

import java.util.List;

public class SingleRow {

    private final List<String> data;

    public SingleRow(List<String> data) {
        this.data = data;
    }

    public List<String> getData() {
        return data;
    }
}
