/*
 * Stands in for quarkus-json-rpc, which the registry does not serve: the Java method that a
 * JSON-RPC method calls.
 */
package io.quarkiverse.jsonrpc.runtime.model;

import java.util.Map;

public class JsonRPCMethod {
    private boolean explicitlyBlocking;
    private boolean explicitlyNonBlocking;
    private String methodName;
    // Parameter names and types in declared order
    private Map<String, Class<?>> params;
    private Class<?> clazz;

    public void setExplicitlyBlocking(boolean explicitlyBlocking) {
        this.explicitlyBlocking = explicitlyBlocking;
    }

    public boolean isExplicitlyNonBlocking() {
        return explicitlyNonBlocking;
    }

    public void setExplicitlyNonBlocking(boolean explicitlyNonBlocking) {
        this.explicitlyNonBlocking = explicitlyNonBlocking;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public Map<String, Class<?>> getParams() {
        return params;
    }

    public void setParams(Map<String, Class<?>> params) {
        this.params = params;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public void setClazz(Class<?> clazz) {
        this.clazz = clazz;
    }
}
