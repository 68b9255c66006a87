/*
 * Stand-in for the NQS service's result type: the NQS server and its client library are not to be
 * had here. The rows a named statement returned.
 */
package com.misara.io.nqs.thrift;

import java.util.List;

public class ResultSet {

    private final List<SingleRow> rows;

    public ResultSet(List<SingleRow> rows) {
        this.rows = rows;
    }

    public List<SingleRow> getRows() {
        return rows;
    }
}
