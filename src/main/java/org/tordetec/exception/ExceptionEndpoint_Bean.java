/*
 * Describes the ExceptionEndpoint bean to the Arc container: its identifier, types, Singleton
 * scope and how to build it. create makes a new endpoint and fills its exceptionAssistant field
 * from the provider given at construction. The dependency gets a creational context that is a
 * child of the endpoint's. get obtains the instance through the active Singleton context.
 */
package org.tordetec.exception;

import io.quarkus.arc.Arc;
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

public class ExceptionEndpoint_Bean implements InjectableBean, Supplier {
   private final Set types;
   /**
    * Resolved only inside doCreate, so the assistant's provider is not needed until an endpoint is
    * built.
    */
   private final Supplier exceptionAssistantProvider;

   public ExceptionEndpoint_Bean(Supplier exceptionAssistantProvider) {
      try {
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         this.exceptionAssistantProvider = exceptionAssistantProvider;
         // Bean types are Object and ExceptionEndpoint; the class is loaded through the context
         // class loader without initialization.
         this.types = Sets.of(new Object[]{Object.class, Class.forName("org.tordetec.exception.ExceptionEndpoint", false, contextClassLoader)});
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public String getIdentifier() {
      return "Z3KwH4fkiybjUe3fZBF6SKkM6co";
   }

   /**
    * Returns the bean itself, so it serves as its own Supplier.
    */
   public Object get() {
      return this;
   }

   private ExceptionEndpoint doCreate(CreationalContext creationalContext) {
      try {
         ExceptionEndpoint endpoint = new ExceptionEndpoint();

         try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider)this.exceptionAssistantProvider.get();
            // A child context ties the injected assistant's lifecycle to this endpoint's
            // creational context.
            CreationalContextImpl childContext = CreationalContextImpl.child(provider, creationalContext);
            endpoint.exceptionAssistant = (ExceptionAssistant)provider.get(childContext);
            return endpoint;
         } catch (RuntimeException e) {
            // Injection failures are wrapped with a message naming the field being filled.
            throw new RuntimeException("Error injecting org.tordetec.exception.ExceptionAssistant org.tordetec.exception.ExceptionEndpoint.exceptionAssistant", e);
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public ExceptionEndpoint create(CreationalContext creationalContext) {
      try {
         try {
            return this.doCreate(creationalContext);
         } catch (Exception e) {
            // Runtime exceptions pass through unchanged; checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            } else {
               throw new CreationException(e);
            }
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public ExceptionEndpoint get(CreationalContext creationalContext) {
      // A fresh CreationalContextImpl for this bean goes to the Singleton context, which keeps one
      // instance and returns it on later calls.
      return (ExceptionEndpoint)Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return Singleton.class;
   }

   public Class getBeanClass() {
      return ExceptionEndpoint.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else if (!(other instanceof InjectableBean)) {
         return false;
      } else {
         // Two beans are equal when the other InjectableBean reports the same identifier.
         return "Z3KwH4fkiybjUe3fZBF6SKkM6co".equals(((InjectableBean)other).getIdentifier());
      }
   }

   public int hashCode() {
      // Fixed value, so all instances hash alike, in line with equality by identifier.
      return -250422657;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable, checked or not, without wrapping it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
