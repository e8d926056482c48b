/*
 * Describes the request-scoped assistant implementation to the CDI container: which types it
 * answers lookups for, how to build and tear down an instance, and what to hand out on injection.
 * The constructor prepares an injection-point provider for the QuarkusAiServiceContext constructor
 * argument, and create uses it to build the real instance. get returns one cached client proxy
 * that finds the current instance on each call. destroy closes the unwrapped instance and releases
 * its creational context, logging failures instead of throwing them. Identity rests on a fixed
 * identifier string shared by the proxy lookup, getIdentifier and equals.
 */
package org.tordetec.test;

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

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.jboss.logging.Logger;

public class TestAssistant$$QuarkusImpl_Bean implements InjectableBean,Supplier {
  private final Set types;
  private final Supplier injectProviderSupplier;
  /**
   * Created lazily by proxy(); volatile, so a proxy built on one thread is seen fully by others.
   */
  private volatile TestAssistant$$QuarkusImpl_ClientProxy proxy;

  private TestAssistant$$QuarkusImpl_ClientProxy proxy() {
    TestAssistant$$QuarkusImpl_ClientProxy proxy = this.proxy;
    if(proxy == null) {
      // No lock here: two first calls at once may each build a proxy, but both look up the same
      // bean by identifier.
      proxy = new TestAssistant$$QuarkusImpl_ClientProxy("9qmMlUwiL_YVxsb2OAz8_hLPqB0");this.proxy = proxy;
    }

    return proxy;
  }

  public TestAssistant$$QuarkusImpl_Bean(Supplier supplier) {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      HashSet<Annotation> qualifiers = new HashSet<>();
      // The qualifier value selects the AI service context registered for this assistant
      // interface; the annotations set repeats it as the injection point's annotations.
      QuarkusAiServiceContextQualifier_ArcAnnotationLiteral qualifier = new QuarkusAiServiceContextQualifier_ArcAnnotationLiteral("org.tordetec.test.TestAssistant");qualifiers.add(qualifier);
      HashSet<Annotation> annotations = new HashSet<>();
      QuarkusAiServiceContextQualifier_ArcAnnotationLiteral annotation = new QuarkusAiServiceContextQualifier_ArcAnnotationLiteral("org.tordetec.test.TestAssistant");annotations.add(annotation);
      Constructor constructor = Reflections.findConstructor(TestAssistant$$QuarkusImpl.class, QuarkusAiServiceContext.class);
      Class requiredType = Class.forName("io.quarkiverse.langchain4j.runtime.aiservice.QuarkusAiServiceContext",false,contextClassLoader);
      // Describes parameter 0 of the one-argument constructor as the injection point, so the
      // supplied provider can see where its value goes.
      CurrentInjectionPointProvider<QuarkusAiServiceContext> provider = new CurrentInjectionPointProvider(this, supplier, requiredType, qualifiers, annotations, constructor, 0, false);
      this.injectProviderSupplier = new FixedValueSupplier(provider);
      // These five types are what getTypes reports for lookup, the same list named in the destroy
      // message.
      this.types = Sets.of(new Object[]{Class.forName("org.tordetec.test.TestAssistant$$QuarkusImpl",false,contextClassLoader), Class.forName("org.tordetec.test.TestAssistant",false,contextClassLoader), AutoCloseable.class, Object.class, Class.forName("io.quarkiverse.langchain4j.runtime.aiservice.ChatMemoryRemovable",false,contextClassLoader)});
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public String getIdentifier() {
    return "9qmMlUwiL_YVxsb2OAz8_hLPqB0";
  }

  public Object get() {
    return this;
  }

  private void doDestroy(TestAssistant$$QuarkusImpl instance, CreationalContext context) {
    // unwrap yields the underlying instance whether a proxy or the instance itself is passed, so
    // close acts on that instance's own context.
    ClientProxy.unwrap(instance).close();
    // Release then disposes of what was created within this creational context, including the
    // child made in doCreate.
    context.release();
  }

  public void destroy(TestAssistant$$QuarkusImpl instance, CreationalContext context) {
    try {
      this.doDestroy(instance, context);
    } catch (Throwable e) {
      Logger logger = UncaughtExceptions.LOGGER;
      // With debug logging the stack trace is attached; otherwise only the message and the
      // exception's toString are logged, at error level either way.
      if(logger.isDebugEnabled()) {
        logger.error("Error occurred while destroying instance of CLASS bean [types=[org.tordetec.test.TestAssistant$$QuarkusImpl, org.tordetec.test.TestAssistant, java.lang.AutoCloseable, java.lang.Object, io.quarkiverse.langchain4j.runtime.aiservice.ChatMemoryRemovable], qualifiers=[@Default, @Any], target=org.tordetec.test.TestAssistant$$QuarkusImpl]",  e);
      } else {
        String message = "Error occurred while destroying instance of CLASS bean [types=[org.tordetec.test.TestAssistant$$QuarkusImpl, org.tordetec.test.TestAssistant, java.lang.AutoCloseable, java.lang.Object, io.quarkiverse.langchain4j.runtime.aiservice.ChatMemoryRemovable], qualifiers=[@Default, @Any], target=org.tordetec.test.TestAssistant$$QuarkusImpl]" + ": " + e;
        logger.error(message);
      }

    }

  }

  public void destroy(Object obj, CreationalContext context) {
    this.destroy((TestAssistant$$QuarkusImpl)obj, context);
  }

  private TestAssistant$$QuarkusImpl doCreate(CreationalContext context) {
    InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier.get();
    CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
    // The provider resolves the context under a child creational context, tying it to this
    // instance's creational context.
    QuarkusAiServiceContext aiServiceContext = (QuarkusAiServiceContext)provider.get(childContext);
    return new TestAssistant$$QuarkusImpl(aiServiceContext);
  }

  public TestAssistant$$QuarkusImpl create(CreationalContext context) {
    try {
      try {
        // Runtime exceptions propagate unchanged and checked ones become CreationException;
        // rethrow then lets any Throwable, errors included, escape undeclared.
        return this.doCreate(context);
      } catch (Exception e) {
        if(e instanceof RuntimeException) {
          throw e;
        } else {
          throw new CreationException(e);
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public TestAssistant$$QuarkusImpl get(CreationalContext context) {
    // Injection always receives the shared proxy, never a fresh instance; create is what builds
    // real instances.
    return this.proxy();
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return RequestScoped.class;
  }

  public Class getBeanClass() {
    return TestAssistant$$QuarkusImpl.class;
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
      // Any InjectableBean with the same identifier counts as equal, whatever its class.
      return "9qmMlUwiL_YVxsb2OAz8_hLPqB0".equals(((InjectableBean)other).getIdentifier());
    } else {
      return false;
    }
  }

  public int hashCode() {
    return 1715685620;
  }

  public String toString() {
    return Beans.toString(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T)t;
  }
}
