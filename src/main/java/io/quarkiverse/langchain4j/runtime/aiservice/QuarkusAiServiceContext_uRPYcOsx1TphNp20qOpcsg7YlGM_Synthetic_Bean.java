/*
 * Describes a synthetic QuarkusAiServiceContext bean to the ArC container and builds its instance
 * on demand. The constructor stores suppliers for a chat language model and a chat memory
 * provider. It also builds Instance lookups for the audit service and the retrieval augmentor, and
 * fixes the bean's types and qualifiers. On get or create, doCreate resolves those four
 * dependencies into a map keyed by type and wraps the map in a synthetic creational context. It
 * hands that context to a creation function that the recorder must already have stored in
 * ArcRecorder.syntheticBeanProviders; if the function is absent, creation fails with a
 * CreationException.
 */
package io.quarkiverse.langchain4j.runtime.aiservice;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Acts as both the bean's metadata and, through get(), a Supplier that returns itself.
 */
public class QuarkusAiServiceContext_uRPYcOsx1TphNp20qOpcsg7YlGM_Synthetic_Bean
        implements
            InjectableBean,
            Supplier {

    private final java.util.Set types;
    private final java.util.Set qualifiers;
    /**
     * Always empty; passed unchanged into every synthetic creational context built by doCreate.
     */
    private final java.util.Map params;

    /**
     * Must yield an InjectableReferenceProvider, because doCreate casts whatever get() returns;
     * any other object causes a ClassCastException, which doCreate wraps.
     */
    private final Supplier chatLanguageModelSupplier;

    private final Supplier chatMemoryProviderSupplier;

    private final Supplier auditServiceInstanceSupplier;

    private final Supplier retrievalAugmentorSupplier;

    public QuarkusAiServiceContext_uRPYcOsx1TphNp20qOpcsg7YlGM_Synthetic_Bean(Supplier chatLanguageModelSupplier, Supplier chatMemoryProviderSupplier) {
        try {
            // Class.forName is called with initialize set to false, so types load through the
            // thread's context loader without running their static initializers.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

            this.chatLanguageModelSupplier = chatLanguageModelSupplier;

            this.chatMemoryProviderSupplier = chatMemoryProviderSupplier;

            ParameterizedTypeImpl auditServiceInstanceType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, classLoader), new Type[] {Class.forName("io.quarkiverse.langchain4j.audit.AuditService", false, classLoader)}, null);
            // The FixedValueSupplier returns the same provider on every call. The injection point
            // has default qualifiers, no annotations or member, position -1, and is not a
            // delegate.
            this.auditServiceInstanceSupplier = new FixedValueSupplier<>(new InstanceProvider<>(auditServiceInstanceType, Qualifiers.IP_DEFAULT_QUALIFIERS, this, Collections.emptySet(), null, -1, false));

            ParameterizedTypeImpl retrievalAugmentorInstanceType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, classLoader), new Type[] {Class.forName("dev.langchain4j.rag.RetrievalAugmentor", false, classLoader)}, null);
            this.retrievalAugmentorSupplier = new FixedValueSupplier<>(new InstanceProvider<>(retrievalAugmentorInstanceType, Qualifiers.IP_DEFAULT_QUALIFIERS, this, Collections.emptySet(), null, -1, false));

            this.types = Sets.of(Class.forName("io.quarkiverse.langchain4j.runtime.aiservice.QuarkusAiServiceContext", false, classLoader), Object.class);
            // A lookup must match @Any, or this qualifier literal, whose value is the given class
            // name string.
            this.qualifiers = Sets.of(Any.Literal.INSTANCE, new QuarkusAiServiceContextQualifier_ArcAnnotationLiteral("org.tordetec.test.TestAssistant"));
            this.params = Collections.emptyMap();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public java.lang.String getIdentifier() {
        // Used by equals to decide identity, so it must stay unique among beans.
        return "uRPYcOsx1TphNp20qOpcsg7YlGM";
    }

    public Object get() {
        return this;
    }

    private QuarkusAiServiceContext doCreate(CreationalContext creationalContext$$) {
        try {
            java.util.HashMap map = new java.util.HashMap();
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            try {
                java.lang.Class cls = Class.forName("dev.langchain4j.model.chat.ChatLanguageModel", false, classLoader);
                // The key carries null qualifiers, so the creation function can look this
                // dependency up by type alone.
                SyntheticCreationalContextImpl.TypeAndQualifiers key$ = new SyntheticCreationalContextImpl.TypeAndQualifiers(cls,null);
                java.lang.Object obj = chatLanguageModelSupplier.get();
                // A child creational context is used so that any dependent objects made for this
                // dependency are tracked under the caller's context and destroyed with it.
                java.lang.Object obj$ = ((InjectableReferenceProvider)obj).get(CreationalContextImpl.child((InjectableReferenceProvider)obj, creationalContext$$));
                map.put(key$, obj$);

            } catch (java.lang.RuntimeException e) {
                // Only RuntimeExceptions are wrapped here, with the bean identifier in the
                // message. A checked exception from forName skips this block and reaches the outer
                // Throwable handler.
                throw new RuntimeException("Error injecting synthetic injection point of bean: uRPYcOsx1TphNp20qOpcsg7YlGM", e);
            }
            try {
                java.lang.Class cls2 = Class.forName("dev.langchain4j.memory.chat.ChatMemoryProvider", false, classLoader);
                SyntheticCreationalContextImpl.TypeAndQualifiers key$3 = new SyntheticCreationalContextImpl.TypeAndQualifiers(cls2,null);
                java.lang.Object obj2 = chatMemoryProviderSupplier.get();
                java.lang.Object obj2$ = ((InjectableReferenceProvider)obj2).get(CreationalContextImpl.child((InjectableReferenceProvider)obj2, creationalContext$$));
                map.put(key$3, obj2$);

            } catch (java.lang.RuntimeException e4) {
                throw new RuntimeException("Error injecting synthetic injection point of bean: uRPYcOsx1TphNp20qOpcsg7YlGM", e4);
            }
            try {
                java.lang.Class cls4 = Class.forName("jakarta.enterprise.inject.Instance", false, classLoader);
                // The key must be the parameterized Instance<AuditService> and not raw Instance,
                // or a lookup of the parameterized type would not match it.
                ParameterizedTypeImpl key$5 = new ParameterizedTypeImpl(cls4, new Type[] {Class.forName("io.quarkiverse.langchain4j.audit.AuditService", false, classLoader)}, null);
                SyntheticCreationalContextImpl.TypeAndQualifiers key$4 = new SyntheticCreationalContextImpl.TypeAndQualifiers(key$5,null);
                java.lang.Object obj3 = auditServiceInstanceSupplier.get();
                java.lang.Object obj3$ = ((InjectableReferenceProvider)obj3).get(CreationalContextImpl.child((InjectableReferenceProvider)obj3, creationalContext$$));
                map.put(key$4, obj3$);

            } catch (java.lang.RuntimeException e7) {
                throw new RuntimeException("Error injecting synthetic injection point of bean: uRPYcOsx1TphNp20qOpcsg7YlGM", e7);
            }
            try {
                java.lang.Class cls6 = Class.forName("jakarta.enterprise.inject.Instance", false, classLoader);
                ParameterizedTypeImpl key$7 = new ParameterizedTypeImpl(cls6, new Type[] {Class.forName("dev.langchain4j.rag.RetrievalAugmentor", false, classLoader)}, null);
                SyntheticCreationalContextImpl.TypeAndQualifiers key$6 = new SyntheticCreationalContextImpl.TypeAndQualifiers(key$7,null);
                java.lang.Object obj4 = retrievalAugmentorSupplier.get();
                java.lang.Object obj4$ = ((InjectableReferenceProvider)obj4).get(CreationalContextImpl.child((InjectableReferenceProvider)obj4, creationalContext$$));
                map.put(key$6, obj4$);

            } catch (java.lang.RuntimeException e10) {
                throw new RuntimeException("Error injecting synthetic injection point of bean: uRPYcOsx1TphNp20qOpcsg7YlGM", e10);
            }
            // The four entries are all added before the context is built; the function sees no
            // partial map, because any failure above throws first.
            SyntheticCreationalContextImpl context$ = new SyntheticCreationalContextImpl(creationalContext$$, params, map);
            try {
                return createSynthetic(context$);
            } catch (java.lang.Exception e11) {
                // Any exception from the creation function, checked or not, becomes a
                // CreationException that names the bean identifier and the cause's toString.
                throw new CreationException("Error creating synthetic bean [" + "uRPYcOsx1TphNp20qOpcsg7YlGM" + "]: " + e11.toString(), e11);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private QuarkusAiServiceContext createSynthetic(SyntheticCreationalContext context) {
        // A null result means no function has been stored under this key yet; an instance then
        // cannot be built.
        Object res = ArcRecorder.syntheticBeanProviders.get("io_quarkiverse_langchain4j_runtime_aiservice_QuarkusAiServiceContext_81798160fb414beb869084cce4c9a367058317fe");
        if (res != null) {
            return (QuarkusAiServiceContext)((Function<SyntheticCreationalContext<QuarkusAiServiceContext>, QuarkusAiServiceContext>)res).apply(context);
        } else {
            // The message says why the function can be missing: a bean set up during RUNTIME_INIT
            // was requested during STATIC_INIT.
            throw new CreationException("Synthetic bean instance for io.quarkiverse.langchain4j.runtime.aiservice.QuarkusAiServiceContext not initialized yet: io_quarkiverse_langchain4j_runtime_aiservice_QuarkusAiServiceContext_81798160fb414beb869084cce4c9a367058317fe\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
        }
    }

    /**
     * RuntimeExceptions pass through unchanged. Other exceptions, which can arrive through
     * rethrow$, are wrapped in a CreationException.
     */
    public QuarkusAiServiceContext create(CreationalContext creationalContext$$) {
        try {
            return doCreate(creationalContext$$);
        } catch (java.lang.Exception e) {
            if (e instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    public QuarkusAiServiceContext get(CreationalContext creationalContext$$) {
        QuarkusAiServiceContext out$ = create(creationalContext$$);
        // The cast assumes the container passes a CreationalContextImpl. If the context holds no
        // dependent instances, the result is returned without being registered with the parent.
        if (!((CreationalContextImpl<QuarkusAiServiceContext>)creationalContext$$).hasDependentInstances()) {
            return out$;
        }
        // Registers the new instance with the parent context, so that destroying the parent also
        // destroys the dependents created for it.
        CreationalContextImpl.addDependencyToParent(this,(java.lang.Object)out$, creationalContext$$);
        return out$;
    }

    public java.util.Set getTypes() {
        return types;
    }

    public java.util.Set getQualifiers() {
        return qualifiers;
    }

    public java.lang.Class getBeanClass() {
        return QuarkusAiServiceContext.class;
    }

    public java.lang.Class getImplementationClass() {
        return QuarkusAiServiceContext.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    public boolean equals(java.lang.Object other) {
        if (this != other) {
            if (other != null) {
                if (other instanceof InjectableBean) {
                    // Any InjectableBean that reports the same identifier counts as equal, even
                    // when it is a different object or class.
                    return "uRPYcOsx1TphNp20qOpcsg7YlGM".equals(((InjectableBean)other).getIdentifier());
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A fixed value, so all instances of this class share one hash code, which agrees with
        // equals among them.
        return -970240807;
    }

    public java.lang.String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw rethrow$(...), but the method
        // never actually returns.
        throw (T) thrown;
    }
}
