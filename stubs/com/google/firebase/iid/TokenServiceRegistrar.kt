/* Stand-in for Google's push-token service (reached through Google Play services, not here): see the class comment below. */
package com.google.firebase.iid

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for Google's push token service (reached through Google Play services, which isn't
 * here): Firebase Messaging asks it for the device's token through the instance-id interface. It
 * hands out one token per install (the app's sender id and a random part), kept in the app's
 * private store until it is deleted; a new token is told to the listeners (Firebase Messaging
 * passes it to the app's messaging service). Registered in the manifest's component discovery.
 */
class TokenServiceRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(FirebaseInstanceIdInternal::class.java)
            .add(Dependency.required(FirebaseApp::class.java))
            .factory { TokenService(it.get(FirebaseApp::class.java)) }
            .build()
    )
}

internal class TokenService(private val app: FirebaseApp) : FirebaseInstanceIdInternal {
    private val store = app.applicationContext.getSharedPreferences("standin.push_token", Context.MODE_PRIVATE)
    private val listeners = CopyOnWriteArrayList<FirebaseInstanceIdInternal.NewTokenListener>()

    override fun getId(): String = synchronized(this) {
        store.getString("id", null) ?: UUID.randomUUID().toString().also { store.edit().putString("id", it).apply() }
    }

    override fun getToken(): String? = store.getString("token", null)

    override fun getTokenTask(): Task<String> {
        val token = synchronized(this) {
            getToken() ?: "${app.options.gcmSenderId}:${getId()}-${UUID.randomUUID()}".also {
                store.edit().putString("token", it).apply()
                listeners.forEach { listener -> listener.onNewToken(it) }
            }
        }
        return Tasks.forResult(token)
    }

    override fun deleteToken(senderId: String, scope: String) {
        store.edit().remove("token").apply()
    }

    override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {
        listeners.add(listener)
    }
}
