package o

import java.util.concurrent.Executor

/**
 * What the payment façade (PaymentServiceImpl) is given by the app: the executor that its calls
 * into the payments SDK run on. The React payment module gives the main thread's, since each call
 * may open a payment screen.
 */
class PaymentFeature(val executor: Executor)
