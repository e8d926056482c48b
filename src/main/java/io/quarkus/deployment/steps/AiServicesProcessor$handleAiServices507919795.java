/*
 * Builds a description of three AI service interfaces at startup and hands it to
 * AiServicesRecorder.setMetadata. deploy names the step on the StartupContext and passes an empty
 * array from $quarkus$createArray into deploy_0, which does all the work. deploy_0 fills one
 * method map per interface, keyed by method name plus parameter types. It wraps each map in an
 * AiServiceClassCreateInfo and collects these in serviceInfos, keyed by interface name. Each
 * method entry carries a system template, a user template, a map from placeholder name to argument
 * position, the return type as a JVM descriptor and a response schema text. The recorder call
 * comes last, once all three interfaces are in the map.
 */
package io.quarkus.deployment.steps;

import io.quarkiverse.langchain4j.runtime.AiServicesRecorder;
import io.quarkiverse.langchain4j.runtime.aiservice.AiServiceClassCreateInfo;
import io.quarkiverse.langchain4j.runtime.aiservice.AiServiceMethodCreateInfo;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * A StartupTask with no fields: all its state lives in locals of deploy_0, so each deploy call
 * builds its maps afresh.
 */
public class AiServicesProcessor$handleAiServices507919795 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        // The step name is set on the context before deploy_0 runs, so it is already in place if
        // any constructor below throws.
        context.setCurrentBuildStepName("AiServicesProcessor.handleAiServices");
        // args is the zero-length array from $quarkus$createArray; deploy_0 takes every value it
        // uses from literals in its own body.
        deploy_0(context, $quarkus$createArray());
    }

    /**
     * Builds every create-info object from string and number literals, then passes the finished
     * outer map to the recorder in one call.
     */
    public void deploy_0(
            StartupContext context,
            Object[] args
    ) {
        // A new recorder is made on each run and is called only once, for setMetadata at the end.
        AiServicesRecorder recorder = new AiServicesRecorder();
        // Outer map from fully qualified interface name to that interface's
        // AiServiceClassCreateInfo.
        Map serviceInfos = new HashMap();
        // Method map for ExceptionAssistant; it gets two entries, one for each overload of
        // suggestFix.
        Map exceptionMethodInfos = new HashMap();
        // Keys take the form name([type, type, ...]), so the parameter list is part of the key.
        // For example, the six-String suggestFix and the five-String one below get different keys.
        // With the name alone, the second put would replace this entry, because HashMap.put
        // overwrites on an equal key.
        exceptionMethodInfos.put(
                "suggestFix([java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String])",
                new AiServiceMethodCreateInfo(
                        "org.tordetec.exception.ExceptionAssistant",
                        "suggestFix",
                        Optional.ofNullable(new AiServiceMethodCreateInfo.TemplateInfo(
                                Optional.ofNullable(
                                        "    You are an AI assistant helping to debug {programmingLanguage} exceptions in a {product} {version} application.\n    You will receive the exception stacktrace and the relevant source that caused the exception.\n\n    Approach this task step-by-step, take your time and do not skip steps.\n\n    Respond with a json file, and only a json file, that is valid, and can be parsed in {programmingLanguage}.\n\n    You must respond in a valid JSON format.\n    You must not wrap JSON response in backticks, markdown, or in any other way, but return it as plain text.\n    The json response must contain the following fields:\n        - response (your reply)\n        - explanation\n        - diff (between source and suggested source, to show the changes)\n        - suggestedSource (this must be the full source code as provided, with the error fixed. Note that this suggested source should compile, and should not include any diff plus or minus in the code)\n\n   JSON Structure:\n   {\n       'response': 'String',\n       'explanation': 'String',\n       'diff': 'String',\n       'suggestedSource: 'String'\n   }\n\n"),
                                new HashMap() {{
                                    // A double-brace initializer: an anonymous HashMap subclass
                                    // whose instance block runs these puts as it is built. For the
                                    // six-argument overload, positions run 0 to 5 with one name
                                    // each: programmingLanguage 0, product 1, version 2,
                                    // stacktrace 3, source 4, extraContext 5. The system template
                                    // uses only programmingLanguage, product and version, yet all
                                    // six names are listed.
                                    this.put("product", 1);
                                    this.put("extraContext", 5);
                                    this.put("stacktrace", 3);
                                    this.put("programmingLanguage", 0);
                                    // source at 4 sits between stacktrace and extraContext, the
                                    // same order in which the user template shows the stack trace
                                    // block, the code block and then the extra context.
                                    this.put("source", 4);
                                    this.put("version", 2);
                                }},
                                Optional.empty()
                        )),
                        new AiServiceMethodCreateInfo.UserMessageInfo(
                                Optional.ofNullable(new AiServiceMethodCreateInfo.TemplateInfo(
                                        Optional.ofNullable(
                                                "    I have the following {programmingLanguage} exception:\n    ```\n    {stacktrace}\n    ```\n    That comes from this code:\n    ```\n    {source}\n    ```\n\n    {extraContext}\n\n    Please help me fix it.\n"),
                                        new HashMap() {{
                                            // This is the same name-to-position map as the system
                                            // template, so {programmingLanguage} resolves to
                                            // argument 0 in both. This user template is the one
                                            // that fills stacktrace, source and extraContext.
                                            this.put("product", 1);
                                            this.put("extraContext", 5);
                                            this.put("stacktrace", 3);
                                            this.put("programmingLanguage", 0);
                                            this.put("source", 4);
                                            this.put("version", 2);
                                        }},
                                        Optional.empty()
                                )),
                                Optional.empty(),
                                Optional.empty()
                        ),
                        Optional.empty(),
                        false,
                        "Lorg/tordetec/exception/SuggestedFix;",
                        Optional.empty(),
                        Optional.empty(),
                        Optional.empty(),
                        new AiServiceMethodCreateInfo.ResponseSchemaInfo(
                                true,
                                false,
                                Optional.ofNullable(false),
                                "\nYou must answer strictly in the following JSON format: {\n\"response\": (type: string),\n\"explanation\": (type: string),\n\"diff\": (type: string),\n\"suggestedSource\": (type: string)\n}"
                        ),
                        Collections.emptyList()
                )
        );
        // The second suggestFix overload, taking five Strings. Apart from the key, the system
        // text, the SuggestedFix return descriptor and the schema text match the six-argument
        // entry; only the placeholder positions and the user template differ.
        exceptionMethodInfos.put(
                "suggestFix([java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String])",
                new AiServiceMethodCreateInfo(
                        "org.tordetec.exception.ExceptionAssistant",
                        "suggestFix",
                        Optional.ofNullable(new AiServiceMethodCreateInfo.TemplateInfo(
                                Optional.ofNullable(
                                        "    You are an AI assistant helping to debug {programmingLanguage} exceptions in a {product} {version} application.\n    You will receive the exception stacktrace and the relevant source that caused the exception.\n\n    Approach this task step-by-step, take your time and do not skip steps.\n\n    Respond with a json file, and only a json file, that is valid, and can be parsed in {programmingLanguage}.\n\n    You must respond in a valid JSON format.\n    You must not wrap JSON response in backticks, markdown, or in any other way, but return it as plain text.\n    The json response must contain the following fields:\n        - response (your reply)\n        - explanation\n        - diff (between source and suggested source, to show the changes)\n        - suggestedSource (this must be the full source code as provided, with the error fixed. Note that this suggested source should compile, and should not include any diff plus or minus in the code)\n\n   JSON Structure:\n   {\n       'response': 'String',\n       'explanation': 'String',\n       'diff': 'String',\n       'suggestedSource: 'String'\n   }\n\n"),
                                new HashMap() {{
                                    // The indices are 0 to 4 with no gap, one for each of the five
                                    // arguments. stacktrace keeps index 3 here as it does in the
                                    // six-argument overload.
                                    this.put("product", 1);
                                    // extraContext moves from 5 to 4 because this overload has no
                                    // source parameter, and source gets no entry at all.
                                    this.put("extraContext", 4);
                                    this.put("stacktrace", 3);
                                    this.put("programmingLanguage", 0);
                                    this.put("version", 2);
                                }},
                                Optional.empty()
                        )),
                        new AiServiceMethodCreateInfo.UserMessageInfo(
                                Optional.ofNullable(new AiServiceMethodCreateInfo.TemplateInfo(
                                        Optional.ofNullable(
                                                "    I have the following {programmingLanguage} exception:\n    ```\n    {stacktrace}\n    ```\n\n    {extraContext}\n\n    Please help me fix it.\n"),
                                        new HashMap() {{
                                            // This user template drops the code block that held
                                            // {source}, which matches the map having no source
                                            // entry. It fills stacktrace from argument 3 and
                                            // extraContext from argument 4.
                                            this.put("product", 1);
                                            this.put("extraContext", 4);
                                            this.put("stacktrace", 3);
                                            this.put("programmingLanguage", 0);
                                            this.put("version", 2);
                                        }},
                                        Optional.empty()
                                )),
                                Optional.empty(),
                                Optional.empty()
                        ),
                        Optional.empty(),
                        false,
                        "Lorg/tordetec/exception/SuggestedFix;",
                        Optional.empty(),
                        Optional.empty(),
                        Optional.empty(),
                        new AiServiceMethodCreateInfo.ResponseSchemaInfo(
                                true,
                                false,
                                Optional.ofNullable(false),
                                "\nYou must answer strictly in the following JSON format: {\n\"response\": (type: string),\n\"explanation\": (type: string),\n\"diff\": (type: string),\n\"suggestedSource\": (type: string)\n}"
                        ),
                        Collections.emptyList()
                )
        );
        // Both suggestFix entries share one AiServiceClassCreateInfo. The second argument names
        // the implementing class as the interface name plus $$QuarkusImpl: ExceptionAssistant
        // becomes ExceptionAssistant$$QuarkusImpl in the same package.
        serviceInfos.put(
                "org.tordetec.exception.ExceptionAssistant",
                new AiServiceClassCreateInfo(
                        exceptionMethodInfos,
                        "org.tordetec.exception.ExceptionAssistant$$QuarkusImpl"
                )
        );
        // Method map for TestAssistant, which holds a single method, so its key only has to be
        // unique within this map.
        Map testMethodInfos = new HashMap();
        // suggestTest returns SuggestedTest, given as a JVM type descriptor. Its schema text lists
        // only explanation and suggestedTestSource, the same two fields its system template asks
        // for.
        testMethodInfos.put(
                "suggestTest([java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String])",
                new AiServiceMethodCreateInfo(
                        "org.tordetec.test.TestAssistant",
                        "suggestTest",
                        Optional.ofNullable(new AiServiceMethodCreateInfo.TemplateInfo(
                                Optional.ofNullable(
                                        "    You are an AI assistant helping to create Unit tests in {programmingLanguage} code from a {product} {version} application.\n    You will receive the code that needs a test.\n    Please use that as input when considering the response.\n\n    Approach this task step-by-step, take your time and do not skip steps.\n\n    Respond with a json file, and only a json file, that is valid, and can be parsed in {programmingLanguage}.\n\n    You must respond in a valid JSON format.\n    You must not wrap JSON response in backticks, markdown, or in any other way, but return it as plain text.\n    The json response must contain the following fields:\n        - explanation\n        - suggestedTestSource (this must be the full source code for the test class. Note that this suggested test source should compile)\n\n   JSON Structure:\n   {\n       'explanation': 'String',\n       'suggestedTestSource: 'String'\n   }\n\n"),
                                new HashMap() {{
                                    // For suggestTest, source sits at index 3 and there is no
                                    // stacktrace, so the placeholders cover all five arguments, 0
                                    // to 4.
                                    this.put("product", 1);
                                    this.put("extraContext", 4);
                                    this.put("programmingLanguage", 0);
                                    this.put("source", 3);
                                    this.put("version", 2);
                                }},
                                Optional.empty()
                        )),
                        new AiServiceMethodCreateInfo.UserMessageInfo(
                                Optional.ofNullable(new AiServiceMethodCreateInfo.TemplateInfo(
                                        Optional.ofNullable(
                                                "    I have the following {programmingLanguage} class:\n    ```\n    {source}\n    ```\n\n    {extraContext}\n\n    Please provide a test.\n"),
                                        new HashMap() {{
                                            // The positions match the system map. This template
                                            // uses {programmingLanguage} (argument 0), {source}
                                            // (3) and {extraContext} (4); product and version
                                            // appear only in the system text.
                                            this.put("product", 1);
                                            this.put("extraContext", 4);
                                            this.put("programmingLanguage", 0);
                                            this.put("source", 3);
                                            this.put("version", 2);
                                        }},
                                        Optional.empty()
                                )),
                                Optional.empty(),
                                Optional.empty()
                        ),
                        Optional.empty(),
                        false,
                        "Lorg/tordetec/test/SuggestedTest;",
                        Optional.empty(),
                        Optional.empty(),
                        Optional.empty(),
                        new AiServiceMethodCreateInfo.ResponseSchemaInfo(
                                true,
                                false,
                                Optional.ofNullable(false),
                                "\nYou must answer strictly in the following JSON format: {\n\"explanation\": (type: string),\n\"suggestedTestSource\": (type: string)\n}"
                        ),
                        Collections.emptyList()
                )
        );
        // Registered under the interface name, with the same $$QuarkusImpl suffix rule as
        // ExceptionAssistant.
        serviceInfos.put(
                "org.tordetec.test.TestAssistant",
                new AiServiceClassCreateInfo(
                        testMethodInfos,
                        "org.tordetec.test.TestAssistant$$QuarkusImpl"
                )
        );
        // Method map for ExplainAssistant, again with one method.
        Map explainMethodInfos = new HashMap();
        // explain returns java.lang.String and has an empty schema text, unlike the other two
        // methods; this fits its system template, which asks for markdown rather than a JSON
        // object.
        explainMethodInfos.put(
                "explain([java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String])",
                new AiServiceMethodCreateInfo(
                        "org.tordetec.explain.ExplainAssistant",
                        "explain",
                        Optional.ofNullable(new AiServiceMethodCreateInfo.TemplateInfo(
                                Optional.ofNullable(
                                        "    You are an AI assistant helping to explain source code in {programmingLanguage} code from a {product} {version} application.\n    You will receive the code that needs to be explained.\n\n    Approach this task step-by-step, take your time and do not skip steps.\n\n    Respond with valid markdown content, so that it can be rendered to the user.\n\n"),
                                new HashMap() {{
                                    // explain uses the same five-argument layout as suggestTest:
                                    // programmingLanguage 0, product 1, version 2, source 3,
                                    // extraContext 4.
                                    this.put("product", 1);
                                    this.put("extraContext", 4);
                                    this.put("programmingLanguage", 0);
                                    this.put("source", 3);
                                    this.put("version", 2);
                                }},
                                Optional.empty()
                        )),
                        new AiServiceMethodCreateInfo.UserMessageInfo(
                                Optional.ofNullable(new AiServiceMethodCreateInfo.TemplateInfo(
                                        Optional.ofNullable(
                                                "    I have the following {programmingLanguage} class:\n    ```\n    {source}\n    ```\n\n    {extraContext}\n\n    Please explain it to me.\n"),
                                        new HashMap() {{
                                            // Same positions as suggestTest; this user template
                                            // differs from suggestTest's only in its closing
                                            // request.
                                            this.put("product", 1);
                                            this.put("extraContext", 4);
                                            this.put("programmingLanguage", 0);
                                            this.put("source", 3);
                                            this.put("version", 2);
                                        }},
                                        Optional.empty()
                                )),
                                Optional.empty(),
                                Optional.empty()
                        ),
                        Optional.empty(),
                        false,
                        "Ljava/lang/String;",
                        Optional.empty(),
                        Optional.empty(),
                        Optional.empty(),
                        new AiServiceMethodCreateInfo.ResponseSchemaInfo(
                                true,
                                false,
                                Optional.ofNullable(false),
                                ""
                        ),
                        Collections.emptyList()
                )
        );
        // The third and last entry; serviceInfos now holds three interface names.
        serviceInfos.put(
                "org.tordetec.explain.ExplainAssistant",
                new AiServiceClassCreateInfo(
                        explainMethodInfos,
                        "org.tordetec.explain.ExplainAssistant$$QuarkusImpl"
                )
        );
        // Runs after all three puts, so the map handed over is complete. An entry added to
        // serviceInfos after this line would come after the hand-off.
        recorder.setMetadata(
                serviceInfos
        );
    }

    /**
     * Each call returns a new zero-length array, which deploy passes as the args of deploy_0.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
