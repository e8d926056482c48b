/*
 * Stands in for the request-scoped ExplainAssistant implementation wherever it is injected. Each
 * call resolves the instance from the bean's scope context and forwards to it, so one proxy object
 * serves every caller. When the bean field is null, calls fall through to the inherited
 * implementation instead.
 */
package org.tordetec.explain;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.List;

public class ExplainAssistant$$QuarkusImpl_ClientProxy extends ExplainAssistant$$QuarkusImpl implements ClientProxy {

   private final InjectableBean bean;
   private final InjectableContext context;


   private ExplainAssistant$$QuarkusImpl arc$delegate() {
      // Resolved on every call rather than cached, so each call reaches the instance that is
      // current at that moment.
      return (ExplainAssistant$$QuarkusImpl)ClientProxies.getSingleContextDelegate(this.context, this.bean);
   }


   public Object arc_contextualInstance() {
      return this.arc$delegate();
   }


   public InjectableBean arc_bean() {
      return this.bean;
   }

   /**
    * The implicit super() call is the no-arg constructor, which leaves the inherited context null.
    */
   public ExplainAssistant$$QuarkusImpl_ClientProxy(String beanIdentifier) {
      ArcContainer container = Arc.container();
      InjectableBean bean = container.bean(beanIdentifier);
      this.bean = bean;
      List contexts = container.getContexts(bean.getScope());
      // Only the first context registered for the scope is kept.
      this.context = (InjectableContext)contexts.get(0);
   }


   public void close() {
      if (this.bean != null) {
         this.arc$delegate().close();
      } else {
         super.close();
      }

   }


   public String toString() {
      return this.bean != null ? this.arc$delegate().toString() : super.toString();
   }


   public void remove(Object[] memoryIds) {
      if (this.bean != null) {
         this.arc$delegate().remove(memoryIds);
      } else {
         super.remove(memoryIds);
      }

   }


   public String explain(String programmingLanguage, String product, String version, String source, String extraContext) {
      return this.bean != null ? this.arc$delegate().explain(programmingLanguage, product, version, source, extraContext) : super.explain(programmingLanguage, product, version, source, extraContext);
   }
}
