// Stands for com.ramcosta.composedestinations.result.ResultRecipient (compose-destinations core).
package jk

typealias d_2<D, R> = com.ramcosta.composedestinations.result.ResultRecipient<D, R>
