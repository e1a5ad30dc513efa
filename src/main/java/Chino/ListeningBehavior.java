/*
 * Gives the listening side of a two-party sandwich exchange: it stores the received order, sends
 * and records a price of zero, replies with the total and later hands over sandwiches in the
 * ordered quantity and keeps the money it receives. The agent's stored order and price link the
 * steps, so demandingPaymentAction needs sayingOkAction first and givingSandwichesAction needs
 * receivingOrderAction first. The remaining actions each send one fixed text message.
 */
package Chino;

import org.boxed_economy.besp.model.fmfw.Goods;
import org.boxed_economy.besp.model.fmfw.behavior.Event;
import org.boxed_economy.besp.model.fmfw.informations.IntegerInformation;
import org.boxed_economy.besp.model.fmfw.informations.MessageInformation;

public class ListeningBehavior extends AbstractListeningBehavior{

	protected void receivingMoneyAction(){
		Goods money = getReceivedGoods();
		getAgent().addGoods(money);
	}

	/**
	 * The zero price is both sent to the partner and stored on the agent, where
	 * demandingPaymentAction reads it back.
	 */
	protected void sayingOkAction(){
		IntegerInformation price = new IntegerInformation(0);
		sendInformation(ChinoModel.INFORMATIONTYPE_PriceInformation, price);
		getAgent().putInformation(ChinoModel.INFORMATIONTYPE_PriceInformation, price);
	}

	/**
	 * The received information is read as the order quantity, so with the stored price of 0 and an
	 * order of 1 the reply is 0 × 1 = 0.
	 */
	protected void demandingPaymentAction(){
		IntegerInformation price = (IntegerInformation) getAgent().getInformation(ChinoModel.INFORMATIONTYPE_PriceInformation);
		IntegerInformation order = (IntegerInformation) getReceivedInformation();
		int total = price.getValue() * order.getValue();
		IntegerInformation totalInformation = new IntegerInformation(total);
		sendInformation(ChinoModel.INFORMATIONTYPE_PriceInformation,totalInformation);
	}


	/**
	 * Reads the quantity from the order stored by receivingOrderAction, so an order of 1 removes
	 * and sends one unit of sandwiches.
	 */
	protected void givingSandwichesAction(){
		IntegerInformation order = (IntegerInformation) getAgent().getInformation(ChinoModel.INFORMATIONTYPE_OrderInformation);
		Goods sandwiches = getAgent().removeGoods(ChinoModel.GOODSTYPE_SandwichesGoods,order.getValue());
		sendGoods(sandwiches);
	}

	protected void sayingMeAction(){
		MessageInformation message = new MessageInformation("あ、俺？何？");
		sendInformation(message);
	}

	protected void replyingemptyagainAction(){
		MessageInformation message = new MessageInformation("・・・・・");
		sendInformation(message);
	}

	protected void sayingaboutSand(){
		MessageInformation message = new MessageInformation("あ～・・・俺は耳付きダメだわ。サンドイッチは真っ白じゃなきゃ。");
		sendInformation(message);
	}

	protected void confirmingHerAction(){
		MessageInformation message = new MessageInformation("あ、好きなんだ？");
		sendInformation(message);
	}

	protected void answeringHeraskingAction(){
		MessageInformation message = new MessageInformation("耳？・・・・・ついてないけど・・・なんで？");
		sendInformation(message);
	}

	protected void initialize(){
	}

	protected void terminate(){
	}

	protected void askingSandAction(){
		MessageInformation message = new MessageInformation("耳なしでよければあげるよ？");
		sendInformation(message);
	}

	protected void replyingemptyAction(){
		MessageInformation message = new MessageInformation("・・・・・");
		sendInformation(message);
	}

	/**
	 * Ignores the event and tests only the goods type of what was received.
	 */
	protected boolean isMoneyGoods(Event e){
		return receivedGoodsEquals(ChinoModel.GOODSTYPE_MoneyGoods);
	}

	protected boolean isOrderInformation(Event e){
		return receivedInformationEquals(ChinoModel.INFORMATIONTYPE_OrderInformation);
	}

	/**
	 * Stores the order on the agent so that givingSandwichesAction can read it later.
	 */
	protected void receivingOrderAction(){
		IntegerInformation order = (IntegerInformation) getReceivedInformation();
		getAgent().putInformation(ChinoModel.INFORMATIONTYPE_OrderInformation, order);
	}

}
