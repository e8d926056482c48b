/*
 * Implements ExceptionAssistant by handing each call to the LangChain4j runtime. Each suggestFix
 * overload looks up the metadata recorded for its signature and packs its arguments. It then asks
 * the container's AiServiceMethodImplementationSupport to run the AI call and produce a
 * SuggestedFix. Both overloads, close and remove share the injected service context.
 */
package org.tordetec.exception;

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
public class ExceptionAssistant$$QuarkusImpl implements ExceptionAssistant, ChatMemoryRemovable, AutoCloseable {
   /**
    * Left null by the no-argument constructor, which the client proxy subclass uses through
    * super().
    */
   private final QuarkusAiServiceContext context;

   @Inject
   public ExceptionAssistant$$QuarkusImpl(@QuarkusAiServiceContextQualifier("org.tordetec.exception.ExceptionAssistant") QuarkusAiServiceContext context) {
      this.context = context;
   }

   public ExceptionAssistant$$QuarkusImpl() {
      this.context = null;
   }

   public SuggestedFix suggestFix(String programmingLanguage, String product, String version, String stacktrace, String extraContext) {
      try {
         // The lookup key pairs the interface name with a signature of five String parameters,
         // which keeps this overload apart from the six-parameter one.
         AiServiceMethodCreateInfo createInfo = AiServicesRecorder.getAiServiceMethodCreateInfo("org.tordetec.exception.ExceptionAssistant", "suggestFix([java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String])");
         // Arguments stay in declared parameter order, the order the signature key lists them.
         Object[] args = new Object[]{programmingLanguage, product, version, stacktrace, extraContext};
         // The support bean is fetched from the Arc container on every call, and its class is
         // loaded through the context class loader without being initialized.
         Object support = Arc.container().instance(Class.forName("io.quarkiverse.langchain4j.runtime.aiservice.AiServiceMethodImplementationSupport", false, Thread.currentThread().getContextClassLoader()), new Annotation[0]).get();
         AiServiceMethodImplementationSupport.Input input = new AiServiceMethodImplementationSupport.Input(this.context, createInfo, args);
         // implement returns Object, so the result is cast; any failure from lookup, class loading
         // or the call itself is rethrown unwrapped by sneakyThrow.
         return (SuggestedFix)((AiServiceMethodImplementationSupport)support).implement(input);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public SuggestedFix suggestFix(String programmingLanguage, String product, String version, String stacktrace, String source, String extraContext) {
      try {
         // Same steps as the five-argument overload, with source placed before extraContext in
         // both the signature key and the argument array.
         AiServiceMethodCreateInfo createInfo = AiServicesRecorder.getAiServiceMethodCreateInfo("org.tordetec.exception.ExceptionAssistant", "suggestFix([java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String])");
         Object[] args = new Object[]{programmingLanguage, product, version, stacktrace, source, extraContext};
         Object support = Arc.container().instance(Class.forName("io.quarkiverse.langchain4j.runtime.aiservice.AiServiceMethodImplementationSupport", false, Thread.currentThread().getContextClassLoader()), new Annotation[0]).get();
         AiServiceMethodImplementationSupport.Input input = new AiServiceMethodImplementationSupport.Input(this.context, createInfo, args);
         return (SuggestedFix)((AiServiceMethodImplementationSupport)support).implement(input);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * Runs when the request-scoped instance is destroyed, closing the shared service context.
    */
   @PreDestroy
   public void close() {
      this.context.close();
   }

   /**
    * Drops the chat memory held under the given ids from the service context.
    */
   public void remove(Object[] ids) {
      this.context.removeChatMemoryIds(ids);
   }

   // Rethrows any throwable, checked or not, without wrapping it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
