package dk.meldenia.coopplus.payment.data.utils

import eu.quamera.ap.SDK
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * App side of the Mobile Dankort SDK: tells whether the till flow is available and passes the SDK's flow
 * events on as [MdkFlowState]s.
 */
@Singleton
class MobileDankortManager @Inject constructor() {

    private val sdk = SDK()

    private val flowStates = PublishSubject.create<MdkFlowState>()

    init {
        sdk.setFlowListener(object : SDK.FlowListener {
            override fun onFlowReady() = flowStates.onNext(MdkFlowState.MdkFlowReady)

            override fun onFlowStarting() = flowStates.onNext(MdkFlowState.MdkFlowStarting)
        })
    }

    fun isEnabled(): Boolean = sdk.isInstalled

    fun isFlowAvailable(): Boolean = isEnabled()

    fun observeFlowState(): Observable<MdkFlowState> = flowStates

    fun startFlow() = sdk.startFlow()

    fun proceedWithFlow() = startFlow()

    fun cancelFlow() = sdk.cancelFlow()

    sealed class MdkFlowState {
        object MdkFlowReady : MdkFlowState()

        object MdkFlowStarting : MdkFlowState()
    }
}
