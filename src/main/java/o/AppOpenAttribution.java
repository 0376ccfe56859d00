/*
 * Holds one attribution event payload as nine wrapped values and flattens them with toMap into a
 * string-keyed map tagged with eventName "AppOpenAttribution". The four leading values (click id,
 * exp id, redirection, referrer) may be null, and toMap then leaves their keys out. The five visit
 * values are checked non-null at construction, so toMap, equals and hashCode use them without null
 * checks. The defaultMask constructor only nulls selected optional values before delegating.
 * equals, hashCode and toString all walk the same nine fields in constructor order.
 */
package o;

import app.EventPayload;

import app.ContentValue;
import app.MediumValue;
import app.RedirectionValue;
import app.ReferrerValue;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAttribution implements EventPayload {
  /**
   * Optional, like expId, redirection and referrer: null here means the utm_clickid key is absent
   * from toMap and contributes 0 to hashCode.
   */
  private final ClickIdValue clickId;
  
  private final ContentValue content;
  
  private final ExpIdValue expId;
  
  /**
   * Required, like content, medium, utmSource and term; the primary constructor rejects null for
   * all five.
   */
  private final UtmCampaign campaign;
  
  private final MediumValue medium;
  
  private final ReferrerValue referrer;
  
  private final VisitUtmTerm term;
  
  private final RedirectionValue redirection;
  
  private final UtmSource utmSource;
  
  public AppOpenAttribution(ClickIdValue paramClickIdValue1, ExpIdValue paramExpIdValue, RedirectionValue paramRedirectionValue, ReferrerValue paramReferrerValue, UtmCampaign paramCampaignValue, ContentValue paramContentValue, MediumValue paramMediumValue, UtmSource paramUtmSource, VisitUtmTerm paramTermValue) {
    // Each check throws if its argument is null, before any field is assigned; the four optional
    // values are not checked.
    Intrinsics.checkNotNull(paramCampaignValue, "_visit_utm_campaign");
    Intrinsics.checkNotNull(paramContentValue, "_visit_utm_content");
    Intrinsics.checkNotNull(paramMediumValue, "_visit_utm_medium");
    Intrinsics.checkNotNull(paramUtmSource, "_visit_utm_source");
    Intrinsics.checkNotNull(paramTermValue, "_visit_utm_term");
    this.clickId = paramClickIdValue1;
    this.expId = paramExpIdValue;
    this.redirection = paramRedirectionValue;
    this.referrer = paramReferrerValue;
    this.campaign = paramCampaignValue;
    this.content = paramContentValue;
    this.medium = paramMediumValue;
    this.utmSource = paramUtmSource;
    this.term = paramTermValue;
  }
  
  // Each set bit of defaultMask replaces one of the four optional leading values with null.
  public AppOpenAttribution(ClickIdValue paramClickIdValue1, ExpIdValue paramExpIdValue, RedirectionValue paramRedirectionValue, ReferrerValue paramReferrerValue, UtmCampaign paramCampaignValue, ContentValue paramContentValue, MediumValue paramMediumValue, UtmSource paramUtmSource, VisitUtmTerm paramTermValue, int defaultMask) {
    // Example: defaultMask 5 (bits 1 and 4) passes null for clickId and redirection, while expId
    // and referrer pass through. Bits above 8 have no effect, and the five required values always
    // reach the checked constructor.
    this(((defaultMask & 1) != 0) ? null : paramClickIdValue1, ((defaultMask & 2) != 0) ? null : paramExpIdValue, ((defaultMask & 4) != 0) ? null : paramRedirectionValue, ((defaultMask & 8) != 0) ? null : paramReferrerValue, paramCampaignValue, paramContentValue, paramMediumValue, paramUtmSource, paramTermValue);
  }
  
  @Override
  public Map<String, Object> toMap() {
    // A fresh map is built on every call, so callers may change it without touching this object.
    Map<String, Object> hashMap = (Map)new HashMap();
    // Always present; with all four optional values null, the map holds exactly six entries:
    // eventName plus the five visit_utm keys.
    hashMap.put("eventName", "AppOpenAttribution");
    ClickIdValue clickIdValue = this.clickId;
    if (clickIdValue != null)
      hashMap.put("utm_clickid", clickIdValue.getValue()); 
    ExpIdValue expIdValue = this.expId;
    if (expIdValue != null)
      hashMap.put("utm_expid", expIdValue.getValue()); 
    RedirectionValue redirectionValue = this.redirection;
    if (redirectionValue != null)
      hashMap.put("utm_redirection", redirectionValue.getValue()); 
    ReferrerValue referrerValue = this.referrer;
    if (referrerValue != null)
      hashMap.put("utm_referrer", referrerValue.getValue()); 
    // Required values are written unconditionally from each wrapper's getter; utmSource is read
    // through value() instead.
    hashMap.put("visit_utm_campaign", this.campaign.getValue());
    hashMap.put("visit_utm_content", this.content.getValue());
    hashMap.put("visit_utm_medium", this.medium.getValue());
    hashMap.put("visit_utm_source", this.utmSource.value());
    hashMap.put("visit_utm_term", this.term.getValue());
    return (Map)hashMap;
  }
  
  @Override
  public boolean equals(Object paramObject) {
    boolean bool = true;
    if (this == paramObject)
      return true; 
    if (!(paramObject instanceof AppOpenAttribution))
      return false; 
    // Intrinsics.areEqual treats two nulls as equal, so instances with the same absent optional
    // values compare equal.
    if (!Intrinsics.areEqual(this.clickId, ((AppOpenAttribution)paramObject).clickId))
      return false; 
    if (!Intrinsics.areEqual(this.expId, ((AppOpenAttribution)paramObject).expId))
      return false; 
    if (!Intrinsics.areEqual(this.redirection, ((AppOpenAttribution)paramObject).redirection))
      return false; 
    if (!Intrinsics.areEqual(this.referrer, ((AppOpenAttribution)paramObject).referrer))
      return false; 
    if (!Intrinsics.areEqual(this.campaign, ((AppOpenAttribution)paramObject).campaign))
      return false; 
    if (!Intrinsics.areEqual(this.content, ((AppOpenAttribution)paramObject).content))
      return false; 
    if (!Intrinsics.areEqual(this.medium, ((AppOpenAttribution)paramObject).medium))
      return false; 
    if (!Intrinsics.areEqual(this.utmSource, ((AppOpenAttribution)paramObject).utmSource))
      return false; 
    if (!Intrinsics.areEqual(this.term, ((AppOpenAttribution)paramObject).term))
      bool = false; 
    return bool;
  }
  
  @Override
  public int hashCode() {
    // Null optional values hash to 0, which keeps hashCode consistent with equals.
    int b1, b2, m, i;
    ClickIdValue clickIdValue = this.clickId;
    if (clickIdValue == null) {
      b1 = 0;
    } else {
      b1 = clickIdValue.hashCode();
    } 
    ExpIdValue expIdValue = this.expId;
    if (expIdValue == null) {
      b2 = 0;
    } else {
      b2 = expIdValue.hashCode();
    } 
    RedirectionValue redirectionValue = this.redirection;
    if (redirectionValue == null) {
      m = 0;
    } else {
      m = redirectionValue.hashCode();
    } 
    ReferrerValue referrerValue = this.referrer;
    if (referrerValue == null) {
      i = 0;
    } else {
      i = referrerValue.hashCode();
    } 
    int j = this.campaign.hashCode();
    int k = this.content.hashCode();
    int medium = this.medium.hashCode();
    int n = this.utmSource.hashCode();
    // A 31-multiplier fold over the nine fields in the same order as equals; int overflow simply
    // wraps.
    return (((((((b1 * 31 + b2) * 31 + m) * 31 + i) * 31 + j) * 31 + k) * 31 + medium) * 31 + n) * 31 + this.term.hashCode();
  }
  
  @Override
  public String toString() {
    // Labels carry a leading underscore, unlike the toMap keys, and null optional values print as
    // null.
    StringBuilder stringBuilder2 = (new StringBuilder()).append("AppOpenAttribution(_utm_clickid=");
    StringBuilder stringBuilder3 = stringBuilder2.append(this.clickId).append(", _utm_expid=");
    StringBuilder stringBuilder1 = stringBuilder3.append(this.expId).append(", _utm_redirection=");
    stringBuilder3 = stringBuilder1.append(this.redirection).append(", _utm_referrer=");
    stringBuilder2 = stringBuilder3.append(this.referrer).append(", _visit_utm_campaign=");
    stringBuilder1 = stringBuilder2.append(this.campaign).append(", _visit_utm_content=");
    stringBuilder3 = stringBuilder1.append(this.content).append(", _visit_utm_medium=");
    stringBuilder2 = stringBuilder3.append(this.medium).append(", _visit_utm_source=");
    StringBuilder stringBuilder4 = stringBuilder2.append(this.utmSource).append(", _visit_utm_term=");
    StringBuilder stringBuilder5 = stringBuilder4.append(this.term).append(')');
    return stringBuilder5.toString();
  }
}
