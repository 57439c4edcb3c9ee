package service;

import com.milador.android.sms.SmsProcessingService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Empty Hilt entry point in the service component; the service reads its bindings through
 * ServiceCImpl.singletonCImpl.
 */
@OriginatingElement(topLevelClass = SmsProcessingService.class)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface ServiceComponentEntryPoint {
}
