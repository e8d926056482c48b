/*
 * Implements the assistant interface by handing each call to the LangChain4j runtime. suggestTest
 * fetches the stored method metadata and the AiServiceMethodImplementationSupport bean from the
 * container. It passes both, with the context and the arguments, to implement and casts the reply
 * to SuggestedTest. One QuarkusAiServiceContext, set through the injecting constructor, backs
 * every call on an instance. That context is closed when the instance is destroyed, and it drops
 * chat memory entries on remove.
 */
package org.tordetec.test;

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
public class TestAssistant$$QuarkusImpl implements TestAssistant,ChatMemoryRemovable,AutoCloseable {
  private final QuarkusAiServiceContext context;
  @Inject
  public TestAssistant$$QuarkusImpl(@QuarkusAiServiceContextQualifier("org.tordetec.test.TestAssistant")QuarkusAiServiceContext context) {
    this.context = context;
  }

  /**
   * Leaves context null; a subclass such as the client proxy runs this constructor through its
   * implicit super call.
   */
  public TestAssistant$$QuarkusImpl() {
    this.context = null;
  }

  public SuggestedTest suggestTest(String programmingLanguage, String product, String version, String source, String extraContext) {
    try {
      AiServiceMethodCreateInfo createInfo = AiServicesRecorder.getAiServiceMethodCreateInfo("org.tordetec.test.TestAssistant","suggestTest([java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String])");
      // The support class is loaded through the thread context class loader without being
      // initialised, then resolved as a bean with no qualifiers; the arguments go in their
      // declared parameter order.
      return (SuggestedTest)((AiServiceMethodImplementationSupport)Arc.container().instance(Class.forName("io.quarkiverse.langchain4j.runtime.aiservice.AiServiceMethodImplementationSupport",false,Thread.currentThread().getContextClassLoader()),new Annotation[0]).get()).implement(new AiServiceMethodImplementationSupport.Input(this.context,createInfo,new Object[] {programmingLanguage, product, version, source, extraContext}));
    } catch (Throwable e) {
      // Checked or not, the original throwable leaves unchanged and unwrapped.
      throw rethrow(e);
    }
  }

  @PreDestroy
  public void close() {
    this.context.close();
  }

  public void remove(Object[] ids) {
    this.context.removeChatMemoryIds(ids);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T)t;
  }
}
