/*
 * Gives the talking side of the same exchange: it orders one unit, pays exactly the amount it is
 * sent, keeps the sandwiches it receives and exchanges fixed text messages. Payment depends on the
 * partner's reply, because the amount removed from the agent's money is the received value. The
 * isSandwichesGoods and isPriceInformation guards test only the type of what arrived and ignore
 * the event.
 */
package Chino;

import org.boxed_economy.besp.model.fmfw.Goods;
import org.boxed_economy.besp.model.fmfw.behavior.Event;
import org.boxed_economy.besp.model.fmfw.informations.IntegerInformation;
import org.boxed_economy.besp.model.fmfw.informations.MessageInformation;

public class TalkingBehavior extends AbstractTalkingBehavior{

	/**
	 * A demand of 0, the total the listening side computes from its zero price, removes and sends
	 * a money amount of 0.
	 */
	protected void payingMoneyAction(){
		IntegerInformation demand = (IntegerInformation) getReceivedInformation();
		Goods money = getAgent().removeGoods(ChinoModel.GOODSTYPE_MoneyGoods, demand.getValue());
		sendGoods(money);
	}

	protected boolean isSandwichesGoods(Event e){
		return receivedGoodsEquals(ChinoModel.GOODSTYPE_SandwichesGoods);
	}

	protected void orderingAction(){
		// The quantity 1 becomes the listener's order and sets both the sandwich count and the
		// factor in its total.
		IntegerInformation order = new IntegerInformation(1);
		sendInformation(ChinoModel.INFORMATIONTYPE_OrderInformation, order);
	}

	protected void initialize(){
	}

	protected void terminate(){
	}

	/**
	 * Does the same as receiveingSandwichesAction and adds the received goods to the agent.
	 */
	protected void receiveingSandwiches(){
		Goods sandwiches = getReceivedGoods();
		getAgent().addGoods(sandwiches);
	}

	protected boolean isPriceInformation(Event e){
		if(receivedInformationEquals(ChinoModel.INFORMATIONTYPE_PriceInformation)){
			return true;
		}else{
			return false;
		}

	}

	protected void receiveingSandwichesAction(){
		Goods sandwiches = getReceivedGoods();
		getAgent().addGoods(sandwiches);
	}

	protected void sayingHeyagainAction(){
		MessageInformation message = new MessageInformation("おーい。");
		sendInformation(message);
	}

	/**
	 * Unlike the other messages, this one names the couple relation and the listening behavior
	 * type as its target explicitly.
	 */
	protected void sayingHeyAction(){
		MessageInformation message = new MessageInformation("ねえ？耳ついてる？");
		sendInformation(ChinoModel.RELATIONTYPE_CoupleRelation,ChinoModel.BEHAVIORTYPE_ListeningBehavior,message);
	}

	protected void sayingEmptyAction(){
		MessageInformation message = new MessageInformation("・・・・・");
		sendInformation(message);
	}

	protected void askingEarAction(){
		MessageInformation message = new MessageInformation("耳、ついてる？");
		sendInformation(message);
	}

	protected void listeningHisreplyAction(){
		MessageInformation message = new MessageInformation("いや、ないならいいんだけど");
		sendInformation(message);
	}

	protected void answeringHisaskingAction(){
		MessageInformation message = new MessageInformation("うん。あのフニって感じがね、たまらないのよ。");
		sendInformation(message);
	}

	protected void dissapointmentAction(){
		MessageInformation message = new MessageInformation("そっか。");
		sendInformation(message);
	}

	protected void thankingAction(){
		MessageInformation question = new MessageInformation("もらってもいいの？");
		sendInformation(question);
	}
}
