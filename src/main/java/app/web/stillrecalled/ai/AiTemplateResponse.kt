package app.web.stillrecalled.ai

// Call a server prompt template by id; inputs are the template variables.
suspend fun aiTemplateResponse(templateId: String, inputs: Map<String, Any>) =
    Ai.ai.templateGenerativeModel(Ai.options).generateContent(templateId, inputs)
