/*
 * Marker interface for the codes the scan resolvers return; declares no members.
 */
package dk.meldenia.coopplus.core.scan

interface ScanPayCode {}
