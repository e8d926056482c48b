/*
 * Registers TestEndpoint as a singleton bean. get asks the active Singleton context for the
 * instance, and that context calls create when it holds none yet. create builds a TestEndpoint
 * with its no-argument constructor, then fills its testAssistant field from the supplied injection
 * provider. Errors during injection are wrapped with a message naming the field, and identity
 * rests on a fixed identifier string.
 */
package org.tordetec.test;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class TestEndpoint_Bean implements InjectableBean,Supplier {
  private final Set types;
  private final Supplier injectProviderSupplier;

  public TestEndpoint_Bean(Supplier injectProviderSupplier) {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      // The supplier is only stored here; doCreate calls it each time an instance is built.
      this.injectProviderSupplier = injectProviderSupplier;
      this.types = Sets.of(new Object[]{Class.forName("org.tordetec.test.TestEndpoint",false,contextClassLoader), Object.class});
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public String getIdentifier() {
    return "tKGJUBoD0WmYF8DEAHFThukBNsM";
  }

  public Object get() {
    return this;
  }

  private TestEndpoint doCreate(CreationalContext context) {
    try {
      TestEndpoint endpoint = new TestEndpoint();

      try {
        InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier.get();
        CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
        // The field is set after construction, so the constructor cannot use testAssistant yet. If
        // the provider is the assistant bean above, this stores its shared client proxy and not a
        // per-request instance.
        endpoint.testAssistant = (TestAssistant)provider.get(childContext);
        return endpoint;
      } catch (RuntimeException e) {
        // Only runtime exceptions from the lookup get this field-naming wrapper; the outer catch
        // passes others on unchanged.
        throw rethrow(new RuntimeException("Error injecting org.tordetec.test.TestAssistant org.tordetec.test.TestEndpoint.testAssistant", e));
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public TestEndpoint create(CreationalContext context) {
    try {
      try {
        return this.doCreate(context);
      } catch (Exception e) {
        if(e instanceof RuntimeException) {
          // A RuntimeException passes through as is; any other Exception becomes a
          // CreationException.
          throw rethrow(e);
        } else {
          throw rethrow(new CreationException(e));
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public TestEndpoint get(CreationalContext context) {
    ArcContainer container = Arc.container();
    CreationalContextImpl creationalContext = new CreationalContextImpl(this);
    // A new creational context is made on each call, but it is needed only when the Singleton
    // context has no instance yet.
    return (TestEndpoint)container.getActiveContext(Singleton.class).get(this, creationalContext);
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return TestEndpoint.class;
  }

  public boolean isSuppressed() {
    return false;
  }

  public boolean equals(Object other) {
    if(this == other) {
      return true;
    } else if(other == null) {
      return false;
    } else if(other instanceof InjectableBean) {
      // Equal to any InjectableBean reporting the same identifier.
      return "tKGJUBoD0WmYF8DEAHFThukBNsM".equals(((InjectableBean)other).getIdentifier());
    } else {
      return false;
    }
  }

  public int hashCode() {
    return 1271376077;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T)t;
  }
}
