// Stand-in for ActivityRouter's ExtraTypes (com.github.mzule:activityrouter, not served): how a route's query parameters become extras.
package com.github.mzule.activityrouter.router;

import java.util.Map;

public class ExtraTypes {
    private Map<String, String> transfer;

    public void setTransfer(Map<String, String> transfer) {
        this.transfer = transfer;
    }

    /** The extra name a query parameter is put under: renamed by the transfer map, else its own name. */
    public String transfer(String name) {
        String renamed = transfer == null ? null : transfer.get(name);
        return renamed == null ? name : renamed;
    }
}
