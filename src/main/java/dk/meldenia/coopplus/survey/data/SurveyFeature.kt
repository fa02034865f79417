/*
 * Declares the survey module's Feature as a singleton with no members.
 */
package dk.meldenia.coopplus.survey.data

import dk.meldenia.coopplus.core.features.Feature

object SurveyFeature: Feature
