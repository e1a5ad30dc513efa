/*
 * Drives each behavior by hand to check its guarded waits. The world's send is overridden to
 * collect events instead of queueing them, so nothing is delivered or printed. tell hands one
 * event to a behavior and returns what it sent. Each test walks a behavior through its remarks,
 * then checks at each wait that a plain message sends nothing and the awaited event moves the sale
 * on.
 */
package Chino;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.boxed_economy.besp.model.fmfw.ChannelEvent;
import org.boxed_economy.besp.model.fmfw.Goods;
import org.boxed_economy.besp.model.fmfw.Information;
import org.boxed_economy.besp.model.fmfw.InformationType;
import org.boxed_economy.besp.model.fmfw.TimeEvent;
import org.boxed_economy.besp.model.fmfw.behavior.AbstractBehavior;
import org.boxed_economy.besp.model.fmfw.informations.IntegerInformation;
import org.boxed_economy.besp.model.fmfw.informations.MessageInformation;
import org.junit.Before;
import org.junit.Test;

/**
 * The guarded steps of both behaviors: a plain message leaves the behavior waiting with nothing
 * sent, and the awaited event then moves it on.
 */
public class GuardTest {

    private static final List<String> NOTHING = Collections.emptyList();

    /**
     * Filled by the overridden send and cleared by tell, so it holds the output of one receive.
     */
    private final List<ChannelEvent> sent = new ArrayList<>();
    private ChinoWorld world;
    private AbstractBehavior boy;
    private AbstractBehavior girl;

    @Before
    public void createWorld() {
        // The world keeps what the behaviors send instead of delivering it, so the test hands on
        // each event itself.
        world = new ChinoWorld() {
            public void send(ChannelEvent event) {
                sent.add(event);
            }
        };
        world.initializeWorld();
        world.initializeAgents();
        // Indexes 0 and 1 depend on initializeAgents creating the boy before the girl; getBehavior
        // returns null for a type the agent lacks.
        boy = world.getAgents().get(0).getBehavior(ChinoModel.BEHAVIORTYPE_ListeningBehavior);
        girl = world.getAgents().get(1).getBehavior(ChinoModel.BEHAVIORTYPE_TalkingBehavior);
    }

    /** Hands one channel event to a behavior and returns what it sent. */
    private List<String> tell(AbstractBehavior from, AbstractBehavior to,
            InformationType informationType, Information information, Goods goods) {
        sent.clear();
        // Passing from as the sender matters: replies are addressed back to the event's sender.
        to.receive(new ChannelEvent(from, to, informationType, information, goods));
        return sent.stream().map(Object::toString).collect(Collectors.toList());
    }

    private List<String> say(AbstractBehavior from, AbstractBehavior to) {
        // With no information type and no goods, receivedInformationEquals is false for every type
        // and receivedGoodsEquals is false for every goods type.
        return tell(from, to, null, new MessageInformation("・・・・・"), null);
    }

    @Test
    public void boyWaitsForTheOrderAndThePayment() {
        // Seven remarks draw the boy's seven replies; the eighth makes him state the price.
        for (int i = 0; i < 7; i++) {
            say(girl, boy);
        }
        assertEquals(List.of("BoyAgent -> GirlAgent: PriceInformation 0"), say(girl, boy));

        assertEquals(NOTHING, say(girl, boy));
        assertEquals(List.of("BoyAgent -> GirlAgent: PriceInformation 0"),
                tell(girl, boy, ChinoModel.INFORMATIONTYPE_OrderInformation, new IntegerInformation(1), null));

        assertEquals(NOTHING, say(girl, boy));
        assertEquals(List.of("BoyAgent -> GirlAgent: SandwichesGoods 1.0"),
                tell(girl, boy, null, null, world.createGoods(ChinoModel.GOODSTYPE_MoneyGoods, 0)));
    }

    @Test
    public void girlWaitsForThePriceTheDemandAndTheSandwiches() {
        // The girl opens on a time event; six more replies bring her to the seventh, which asks
        // for the sandwiches.
        girl.receive(new TimeEvent());
        for (int i = 0; i < 6; i++) {
            say(boy, girl);
        }
        assertEquals(List.of("GirlAgent -> BoyAgent: もらってもいいの？"), say(boy, girl));

        assertEquals(NOTHING, say(boy, girl));
        assertEquals(List.of("GirlAgent -> BoyAgent: OrderInformation 1"),
                tell(boy, girl, ChinoModel.INFORMATIONTYPE_PriceInformation, new IntegerInformation(0), null));

        // A second price, after the order, draws the payment.
        assertEquals(NOTHING, say(boy, girl));
        assertEquals(List.of("GirlAgent -> BoyAgent: MoneyGoods 0.0"),
                tell(boy, girl, ChinoModel.INFORMATIONTYPE_PriceInformation, new IntegerInformation(0), null));

        assertEquals(NOTHING, say(boy, girl));
        tell(boy, girl, null, null, world.createGoods(ChinoModel.GOODSTYPE_SandwichesGoods, 1));
        // Money stays 500.0, matching the MoneyGoods 0.0 payment, and the sandwiches follow it
        // because goods keep the order their types were first added.
        assertEquals("[MoneyGoods 500.0, SandwichesGoods 1.0]", world.getAgents().get(1).getGoods().toString());
        sent.clear();
        // A new tick after the sale restarts the conversation from its first remark.
        girl.receive(new TimeEvent());
        assertEquals("[GirlAgent -> BoyAgent: ねえ？耳ついてる？]", sent.toString());
    }
}
