/*
 * Describes the request-scoped ExplainAssistant implementation to the Arc container. The
 * constructor prepares an injection provider for the qualified QuarkusAiServiceContext constructor
 * argument and the set of types the bean can be looked up by. create() resolves that context
 * through a child creational context and builds a new instance. get() instead hands out one shared
 * client proxy, which finds the current instance on each call. destroy() closes the instance and
 * releases its creational context, logging rather than throwing on failure.
 */
package org.tordetec.explain;

import io.quarkiverse.langchain4j.runtime.aiservice.QuarkusAiServiceContext;
import io.quarkiverse.langchain4j.runtime.aiservice.QuarkusAiServiceContextQualifier_ArcAnnotationLiteral;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.UncaughtExceptions;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Constructor;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.jboss.logging.Logger;

public class ExplainAssistant$$QuarkusImpl_Bean implements InjectableBean, Supplier {

   private final Set types;
   /**
    * Lazily created client proxy, volatile so that a proxy built on one thread is fully visible to
    * others.
    */
   private volatile ExplainAssistant$$QuarkusImpl_ClientProxy proxy;
   private final Supplier injectProviderSupplier;


   private ExplainAssistant$$QuarkusImpl_ClientProxy proxy() {
      // The volatile field is read once into a local. Concurrent first calls may each construct a
      // proxy, and the last write is kept; every proxy is built from the same bean identifier.
      ExplainAssistant$$QuarkusImpl_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         proxy = new ExplainAssistant$$QuarkusImpl_ClientProxy("WvbeBr6RQFKXL1DdFcGqOby3SDg");
         this.proxy = proxy;
      }

      return proxy;
   }

   public ExplainAssistant$$QuarkusImpl_Bean(Supplier supplier) {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         // The required and declared qualifier sets each hold only the qualifier naming the
         // ExplainAssistant interface, so the injected context is the one tied to this service.
         HashSet requiredQualifiers = new HashSet();
         QuarkusAiServiceContextQualifier_ArcAnnotationLiteral requiredQualifier = new QuarkusAiServiceContextQualifier_ArcAnnotationLiteral("org.tordetec.explain.ExplainAssistant");
         requiredQualifiers.add(requiredQualifier);
         HashSet qualifiers = new HashSet();
         QuarkusAiServiceContextQualifier_ArcAnnotationLiteral qualifier = new QuarkusAiServiceContextQualifier_ArcAnnotationLiteral("org.tordetec.explain.ExplainAssistant");
         qualifiers.add(qualifier);
         // The provider targets parameter 0 of the constructor whose single parameter is
         // QuarkusAiServiceContext.
         Constructor constructor = Reflections.findConstructor(ExplainAssistant$$QuarkusImpl.class, new Class[]{QuarkusAiServiceContext.class});
         Class contextType = Class.forName("io.quarkiverse.langchain4j.runtime.aiservice.QuarkusAiServiceContext", false, contextClassLoader);
         CurrentInjectionPointProvider provider = new CurrentInjectionPointProvider(this, supplier, contextType, requiredQualifiers, qualifiers, constructor, 0, false);
         // Wrapped in a FixedValueSupplier so that every doCreate call gets this same provider.
         this.injectProviderSupplier = new FixedValueSupplier(provider);
         // A lookup by any of these five types, including AutoCloseable and ChatMemoryRemovable,
         // matches this bean.
         this.types = Sets.of(new Object[]{AutoCloseable.class, Object.class, Class.forName("org.tordetec.explain.ExplainAssistant$$QuarkusImpl", false, contextClassLoader), Class.forName("org.tordetec.explain.ExplainAssistant", false, contextClassLoader), Class.forName("io.quarkiverse.langchain4j.runtime.aiservice.ChatMemoryRemovable", false, contextClassLoader)});
      } catch (Throwable undeclared$) {
         // Class loading failures such as ClassNotFoundException escape unwrapped through
         // rethrow$.
         throw rethrow$(undeclared$);
      }
   }


   public String getIdentifier() {
      return "WvbeBr6RQFKXL1DdFcGqOby3SDg";
   }


   public Object get() {
      return this;
   }


   private void doDestroy(ExplainAssistant$$QuarkusImpl instance, CreationalContext creationalContext) {
      ((ExplainAssistant$$QuarkusImpl)ClientProxy.unwrap(instance)).close();
      // Release runs only after close() returns. If close() throws, the catch in destroy skips the
      // release.
      creationalContext.release();
   }


   public void destroy(ExplainAssistant$$QuarkusImpl instance, CreationalContext creationalContext) {
      try {
         this.doDestroy(instance, creationalContext);
      } catch (Throwable e) {
         Logger logger = UncaughtExceptions.LOGGER;
         // With debug logging enabled, the full stack trace is logged. Otherwise only the
         // exception's toString is appended to the message. In both cases the error is not
         // rethrown.
         if (logger.isDebugEnabled()) {
            logger.error("Error occurred while destroying instance of CLASS bean [types=[java.lang.AutoCloseable, java.lang.Object, org.tordetec.explain.ExplainAssistant$$QuarkusImpl, org.tordetec.explain.ExplainAssistant, io.quarkiverse.langchain4j.runtime.aiservice.ChatMemoryRemovable], qualifiers=[@Default, @Any], target=org.tordetec.explain.ExplainAssistant$$QuarkusImpl]", e);
         } else {
            StringBuilder builder = new StringBuilder();
            builder.append("Error occurred while destroying instance of CLASS bean [types=[java.lang.AutoCloseable, java.lang.Object, org.tordetec.explain.ExplainAssistant$$QuarkusImpl, org.tordetec.explain.ExplainAssistant, io.quarkiverse.langchain4j.runtime.aiservice.ChatMemoryRemovable], qualifiers=[@Default, @Any], target=org.tordetec.explain.ExplainAssistant$$QuarkusImpl]");
            builder.append(": ");
            builder.append(e);
            logger.error(builder.toString());
         }

      }
   }


   public void destroy(Object instance, CreationalContext creationalContext) {
      // Casts and delegates, so the typed overload's logging and error handling apply.
      this.destroy((ExplainAssistant$$QuarkusImpl)instance, creationalContext);
   }


   private ExplainAssistant$$QuarkusImpl doCreate(CreationalContext creationalContext) {
      // The supplier yields the CurrentInjectionPointProvider set up in the constructor. The child
      // context ties whatever the provider creates to this instance's creational context.
      InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier.get();
      CreationalContextImpl childContext = CreationalContextImpl.child(provider, creationalContext);
      QuarkusAiServiceContext context = (QuarkusAiServiceContext)provider.get(childContext);
      return new ExplainAssistant$$QuarkusImpl(context);
   }


   public ExplainAssistant$$QuarkusImpl create(CreationalContext creationalContext) {
      try {
         return this.doCreate(creationalContext);
      } catch (Exception e) {
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new CreationException(e);
         }
      }
   }


   public ExplainAssistant$$QuarkusImpl get(CreationalContext creationalContext) {
      // Ignores the creational context and returns the shared proxy. No instance is created until
      // a method is called on the proxy.
      return this.proxy();
   }


   public Set getTypes() {
      return this.types;
   }


   public Class getScope() {
      return RequestScoped.class;
   }


   public Class getBeanClass() {
      return ExplainAssistant$$QuarkusImpl.class;
   }


   public boolean isSuppressed() {
      return false;
   }


   public boolean equals(Object other) {
      // Equality compares identifier strings, so any InjectableBean that reports the same
      // identifier counts as equal.
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else {
         return other instanceof InjectableBean ? "WvbeBr6RQFKXL1DdFcGqOby3SDg".equals(((InjectableBean)other).getIdentifier()) : false;
      }
   }


   public int hashCode() {
      // A fixed value, so equal instances of this class always share a hash.
      return -1424266355;
   }


   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
