// Stands for com.google.accompanist.pager.PagerScope (accompanist-pager).
package sb

typealias g_2 = com.google.accompanist.pager.PagerScope
