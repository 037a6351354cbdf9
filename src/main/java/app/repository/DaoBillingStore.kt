/*
 * BillingStore implementation that holds a LocalDataSource and declares no members of its own.
 */
package app.repository

import app.data.LocalDataSource

internal class DaoBillingStore(val dao: LocalDataSource) : BillingStore
