/*
 * Stands in for the request-scoped assistant. It looks up its bean by identifier and the bean's
 * scope context once, then forwards each call to whatever instance that context currently holds.
 * This lets one proxy be injected into longer-lived beans.
 */
package org.tordetec.test;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class TestAssistant$$QuarkusImpl_ClientProxy extends TestAssistant$$QuarkusImpl implements ClientProxy {
  private final InjectableBean bean;
  private final InjectableContext context;

  public TestAssistant$$QuarkusImpl_ClientProxy(String identifier) {
    ArcContainer container = Arc.container();
    InjectableBean<?> bean = container.bean(identifier);
    this.bean = bean;
    // Takes the first context registered for the bean's scope.
    this.context = (InjectableContext)container.getContexts(bean.getScope()).get(0);
  }

  private TestAssistant$$QuarkusImpl delegate() {
    // Resolved on every call instead of cached, since the instance behind it changes from request
    // to request.
    return (TestAssistant$$QuarkusImpl) ClientProxies.getSingleContextDelegate(this.context, this.bean);
  }

  public Object arc_contextualInstance() {
    // Returns the real instance behind the proxy, the same one that calls are forwarded to.
    return this.delegate();
  }

  public InjectableBean arc_bean() {
    return this.bean;
  }

  // A null bean means the proxy is not yet initialized, so calls go to the superclass.
  public SuggestedTest suggestTest(String programmingLanguage, String product, String version, String source, String extraContext) {
    return this.bean == null?super.suggestTest(programmingLanguage, product, version, source, extraContext):this.delegate().suggestTest(programmingLanguage, product, version, source, extraContext);
  }

  public void close() {
    if(this.bean == null) {
      super.close();
    } else {
      this.delegate().close();
    }

  }

  public String toString() {
    return this.bean == null?super.toString():this.delegate().toString();
  }

  public void remove(Object[] ids) {
    if(this.bean == null) {
      super.remove(ids);
    } else {
      this.delegate().remove(ids);
    }

  }
}
