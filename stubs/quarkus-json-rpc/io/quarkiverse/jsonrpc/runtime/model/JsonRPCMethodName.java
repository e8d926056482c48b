/*
 * Stands in for quarkus-json-rpc, which the registry does not serve: the two keys under which a
 * JSON-RPC method is found.
 */
package io.quarkiverse.jsonrpc.runtime.model;

public class JsonRPCMethodName {
    // scope#method(sorted parameter names joined by |), for calls with named params
    private String name;
    // scope#method[parameter count], for calls with positional params
    private String orderedParameterKey;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderedParameterKey() {
        return orderedParameterKey;
    }

    public void setOrderedParameterKey(String orderedParameterKey) {
        this.orderedParameterKey = orderedParameterKey;
    }
}
