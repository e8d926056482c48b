/*
 * Describes the singleton ExplainEndpoint to the Arc container. create() builds the endpoint with
 * its no-arg constructor, then sets its explainAssistant field from the injection provider
 * supplied at construction, resolved through a child creational context. get() asks the active
 * Singleton context for the instance, passing this bean along.
 */
package org.tordetec.explain;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class ExplainEndpoint_Bean implements InjectableBean, Supplier {

   private final Set types;
   private final Supplier injectProviderSupplier;


   public ExplainEndpoint_Bean(Supplier injectProviderSupplier) {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         // The supplier is kept and asked for the provider on each create() instead of being
         // resolved here.
         this.injectProviderSupplier = injectProviderSupplier;
         this.types = Sets.of(new Object[]{Class.forName("org.tordetec.explain.ExplainEndpoint", false, contextClassLoader), Object.class});
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }


   public String getIdentifier() {
      return "0UpZ6FT07cZ7-pVmdtrfXJUEOPA";
   }


   public Object get() {
      return this;
   }


   private ExplainEndpoint doCreate(CreationalContext creationalContext) {
      // The endpoint exists before injection, so if injection fails it is never returned.
      ExplainEndpoint endpoint = new ExplainEndpoint();

      try {
         InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier.get();
         CreationalContextImpl childContext = CreationalContextImpl.child(provider, creationalContext);
         endpoint.explainAssistant = (ExplainAssistant)provider.get(childContext);
         return endpoint;
      } catch (RuntimeException e) {
         // Wrapped with a message that names the field, so injection failures point to
         // ExplainEndpoint.explainAssistant.
         throw new RuntimeException("Error injecting org.tordetec.explain.ExplainAssistant org.tordetec.explain.ExplainEndpoint.explainAssistant", e);
      }
   }


   public ExplainEndpoint create(CreationalContext creationalContext) {
      try {
         return this.doCreate(creationalContext);
      } catch (Exception e) {
         // Runtime exceptions, including the injection wrapper above, pass through, and checked
         // ones become CreationException.
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new CreationException(e);
         }
      }
   }


   public ExplainEndpoint get(CreationalContext creationalContext) {
      ArcContainer container = Arc.container();
      // A fresh creational context is built on each call and handed to the singleton context
      // together with this bean.
      CreationalContextImpl newContext = new CreationalContextImpl(this);
      return (ExplainEndpoint)container.getActiveContext(Singleton.class).get(this, newContext);
   }


   public Set getTypes() {
      return this.types;
   }


   public Class getScope() {
      return Singleton.class;
   }


   public Class getBeanClass() {
      return ExplainEndpoint.class;
   }


   public boolean isSuppressed() {
      return false;
   }


   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else {
         // Equality rests on the identifier string alone.
         return other instanceof InjectableBean ? "0UpZ6FT07cZ7-pVmdtrfXJUEOPA".equals(((InjectableBean)other).getIdentifier()) : false;
      }
   }


   public int hashCode() {
      return -906549220;
   }


   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
