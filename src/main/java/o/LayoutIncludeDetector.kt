/*
 * Fronts the login, deep-linking and promotions features and the flow manager, all taken from the
 * application's init settings. Flow-state changes from the three features are merged into one
 * stream. URL, promotion and current flow-state lookups and reset go only to deep linking, while
 * setting a state goes to the flow manager.
 */
package o

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FlowState

class LayoutIncludeDetector {
  /**
   * Each of these is resolved on first access, so the application instance must exist by the time
   * any method here runs.
   */
  private val loginFeature by lazy { DreamApplication.instance.initSettings.loginFeature }
  private val deepLinkingFeature by lazy { DreamApplication.instance.initSettings.deepLinkingFeature }
  private val promotionsFeature by lazy { DreamApplication.instance.initSettings.promotionsFeature }
  private val flowManager by lazy { DreamApplication.instance.initSettings.flowManager }

  fun subscribeFlowStateChange() =
    loginFeature.subcribeFlowStateChange().mergeWith(deepLinkingFeature.subcribeFlowStateChange())
        .mergeWith(promotionsFeature.subcribeFlowStateChange())

  fun getFlowStateForUrl(url: String) =
    deepLinkingFeature.getFlowStateForUrl(url)

  fun getFlowStateForPromotion(promotion: MyPromotionsQuery.PromotionFeedBanner) =
    deepLinkingFeature.getFlowStateForPromotion(promotion)

  fun getFlowState() =
    deepLinkingFeature.getFlowState(false)

  fun reset() {
    deepLinkingFeature.reset()
  }

  fun setFlowState(flowState: FlowState) {
    flowManager.setFlowState(flowState)
  }
}
