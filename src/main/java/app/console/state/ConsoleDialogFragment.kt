package app.console.state

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.CompletableSubject

/**
 * The console sheet the unlock reminder opens: [build] shows it under a tag and completes once it is dismissed.
 * Its rows are the console items it is given (the first commit names none that the build holds).
 */
class ConsoleDialogFragment : AbsConsoleFragment() {
    override lateinit var recyclerView: RecyclerView

    private val dismissed = CompletableSubject.create()

    override suspend fun loadItems(): ArrayList<ConsoleItem> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        recyclerView = RecyclerView(inflater.context)
        return recyclerView
    }

    fun build(manager: FragmentManager, tag: String): Completable {
        show(manager, tag)
        return dismissed
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissed.onComplete()
    }
}
