package app.cooling.card

import app.junk.scan.FileCleaner
import app.model.Collection2
import scheduler.client.ClientFactory
import scheduler.tasks.TaskScheduler

/*
 * The QQ and WeChat cards' calls of the chat-clean clients and of their scan, in the forms they write: the QQ card's
 * client (deep scan: the high-concurrency form), the WeChat card's (the second client), and the scan that waits for
 * the client's collection (the scheduler's runSuspend, which hands on what was found).
 */

fun ClientFactory.createClient(deepScan: Boolean): FileCleaner =
    with(ClientFactory) { createClient(null, deepScan) }

fun ClientFactory.create(enabled: Boolean): FileCleaner =
    with(ClientFactory) { createHttp2Client(null, enabled) }

suspend fun TaskScheduler.scan(client: FileCleaner, onResult: (Collection2) -> Unit) =
    runSuspend(client) { it?.let(onResult) }
