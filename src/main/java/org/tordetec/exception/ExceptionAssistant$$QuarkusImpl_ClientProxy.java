/*
 * Forwards every ExceptionAssistant call to the instance active in the bean's scope, so one proxy
 * object can stand in for a request-scoped assistant. The constructor resolves the bean and its
 * context once. Each method then looks up the current instance through that context and calls it,
 * or falls back to the inherited implementation when no bean is set.
 */
package org.tordetec.exception;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class ExceptionAssistant$$QuarkusImpl_ClientProxy extends ExceptionAssistant$$QuarkusImpl implements ClientProxy {
   private final InjectableBean bean;
   private final InjectableContext context;

   public ExceptionAssistant$$QuarkusImpl_ClientProxy(String beanIdentifier) {
      super();
      ArcContainer container = Arc.container();
      InjectableBean resolvedBean = container.bean(beanIdentifier);
      this.bean = resolvedBean;
      // get(0) takes the first context registered for the resolved bean's scope.
      this.context = (InjectableContext)container.getContexts(resolvedBean.getScope()).get(0);
   }

   /**
    * Looked up anew on each call, so a call reaches the instance of the scope active at that
    * moment, not one fixed at construction.
    */
   private ExceptionAssistant$$QuarkusImpl arc$delegate() {
      return (ExceptionAssistant$$QuarkusImpl)ClientProxies.getSingleContextDelegate(this.context, this.bean);
   }

   public Object arc_contextualInstance() {
      return this.arc$delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   public void close() {
      // Every method follows this pattern: with a bean the call goes to the scoped instance,
      // otherwise to the inherited code.
      if (this.bean != null) {
         this.arc$delegate().close();
      } else {
         super.close();
      }

   }

   public String toString() {
      return this.bean != null ? this.arc$delegate().toString() : super.toString();
   }

   public void remove(Object[] ids) {
      if (this.bean != null) {
         this.arc$delegate().remove(ids);
      } else {
         super.remove(ids);
      }

   }

   public SuggestedFix suggestFix(String programmingLanguage, String product, String version, String stacktrace, String source, String extraContext) {
      return this.bean != null ? this.arc$delegate().suggestFix(programmingLanguage, product, version, stacktrace, source, extraContext) : super.suggestFix(programmingLanguage, product, version, stacktrace, source, extraContext);
   }

   public SuggestedFix suggestFix(String programmingLanguage, String product, String version, String stacktrace, String extraContext) {
      return this.bean != null ? this.arc$delegate().suggestFix(programmingLanguage, product, version, stacktrace, extraContext) : super.suggestFix(programmingLanguage, product, version, stacktrace, extraContext);
   }
}
