package rx.fp.fp

import androidx.fragment.app.FragmentActivity
import app.popup.flow.step.FlowStep
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job

/**
 * The popup ad page that the ad countdown opens (CountdownFlowCollector: its flow step and page key as extras).
 * Written from its callers: whether its ad is showing, the job it cancels once the ad is shown, and the event
 * parameters of a flow step (the step's own, as FlowStep gives them).
 */
class Atlw : FragmentActivity() {

    val showing = AtomicBoolean(false)

    var job: Job? = null

    fun buildParams(step: FlowStep): Map<String, String> = step.allParams()
}
