/*
 * Activates a port-in SIM by passing the string param to CustomerRepository.activatePortInSim, and
 * its result is typed only as Any.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.repository.customer.CustomerRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PortInSimUseCase @Inject constructor(val customerRepo: CustomerRepository) : UseCase<Any, String>() {

    public override suspend fun run(params: String, forceRefresh: Boolean) = customerRepo.activatePortInSim(params)
}
