/*
 * Implements ExplainAssistant by handing each explain call to the langchain4j AI service runtime,
 * which fills the prompt templates and returns the model's answer as a String. Instances are
 * request scoped. They share the injected QuarkusAiServiceContext with close() and remove(), which
 * pass destruction and chat-memory clearing on to it.
 */
package org.tordetec.explain;

import io.quarkiverse.langchain4j.runtime.AiServicesRecorder;
import io.quarkiverse.langchain4j.runtime.aiservice.AiServiceMethodCreateInfo;
import io.quarkiverse.langchain4j.runtime.aiservice.AiServiceMethodImplementationSupport;
import io.quarkiverse.langchain4j.runtime.aiservice.ChatMemoryRemovable;
import io.quarkiverse.langchain4j.runtime.aiservice.QuarkusAiServiceContext;
import io.quarkiverse.langchain4j.runtime.aiservice.QuarkusAiServiceContextQualifier;
import io.quarkus.arc.Arc;

import jakarta.annotation.PreDestroy;
import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;

import java.lang.annotation.Annotation;

@RequestScoped
public class ExplainAssistant$$QuarkusImpl implements ExplainAssistant, ChatMemoryRemovable, AutoCloseable {

   private final QuarkusAiServiceContext context;


   public String explain(String programmingLanguage, String product, String version, String source, String extraContext) {
      try {
         // The method's metadata is looked up by interface name plus a signature string that lists
         // the five String parameter types.
         AiServiceMethodCreateInfo createInfo = AiServicesRecorder.getAiServiceMethodCreateInfo("org.tordetec.explain.ExplainAssistant", "explain([java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String])");
         // The support object is fetched from the Arc container on every call, by class name
         // through the thread's context class loader, rather than being held in a field.
         Object support = Arc.container().instance(Class.forName("io.quarkiverse.langchain4j.runtime.aiservice.AiServiceMethodImplementationSupport", false, Thread.currentThread().getContextClassLoader()), new Annotation[0]).get();
         // Arguments go in declaration order, and the result is cast to String.
         return (String)((AiServiceMethodImplementationSupport)support)
                 .implement(new AiServiceMethodImplementationSupport.Input(this.context, createInfo, new Object[]{programmingLanguage, product, version, source, extraContext}));
      } catch (Throwable undeclared$) {
         // rethrow$ lets both checked and unchecked throwables leave unchanged instead of being
         // wrapped.
         throw rethrow$(undeclared$);
      }
   }


   @Inject
   public ExplainAssistant$$QuarkusImpl(@QuarkusAiServiceContextQualifier("org.tordetec.explain.ExplainAssistant")
   QuarkusAiServiceContext context) {
      this.context = context;
   }

   public ExplainAssistant$$QuarkusImpl() {
      // Leaves context null. The client proxy subclass calls this constructor and forwards its
      // calls to a real instance instead.
      this.context = null;
   }

   @PreDestroy
   public void close() {
      this.context.close();
   }


   public void remove(Object[] memoryIds) {
      this.context.removeChatMemoryIds(memoryIds);
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // Because T is erased, this cast never fails at runtime, so the original throwable
      // propagates as is and callers can write throw rethrow$(e) in any method.
      throw (T) thrown;
   }
}
