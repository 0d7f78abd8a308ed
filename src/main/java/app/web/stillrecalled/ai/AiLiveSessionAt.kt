package app.web.stillrecalled.ai

import com.google.firebase.ai.LiveGenerativeModel
import com.google.firebase.ai.type.LiveSession

// Open a realtime session on the live model.
suspend fun aiLiveSessionAt(live: LiveGenerativeModel): LiveSession = live.connect()
