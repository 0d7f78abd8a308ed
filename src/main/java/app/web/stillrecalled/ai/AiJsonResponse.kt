package app.web.stillrecalled.ai

import com.google.firebase.ai.type.GenerateContentResponse
import com.google.firebase.ai.type.content

// One-shot request to the model built for the prompt, sending text and image parts.
suspend fun aiJsonResponse(
    prompt: Ai.Prompt, mode: Ai.Mode, name: String, parts: List<Ai.Part>
): GenerateContentResponse {
    val model = Ai.model(prompt, mode, name)
    val content = content {
        // Parts keep list order, so text and images reach the model interleaved exactly as given.
        for (p in parts) when (p) {
            is Ai.Text -> addText(p.text)
            is Ai.Image -> addImage(p.bitmap)
        }
    }
    return model.generateContent(content)
}
